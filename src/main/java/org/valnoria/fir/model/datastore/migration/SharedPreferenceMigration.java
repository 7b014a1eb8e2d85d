/*
 * Holds one shared instance and a set of private string constants, each a key name such as a user
 * email, selected timezone or maintenance start. The class has no methods, so these values can
 * only be read from within this class itself.
 */
package org.valnoria.fir.model.datastore.migration;

public final class SharedPreferenceMigration {

    /**
     * Since the class keeps no per-instance state, this one instance stands for the whole class.
     */
    public static final SharedPreferenceMigration INSTANCE = new SharedPreferenceMigration();

    /**
     * Each value below is the literal key string, so two constants must not share a value or they
     * would name the same entry.
     */
    private static final String SHARED_PREF_USER_EMAIL = "userEmail";

    private static final String SHARED_PREF_USER_STRUCTURE_NUMBER = "userStructureNumber";

    private static final String SHARED_PREF_USER_PHONE = "userPhone";

    private static final String SHARED_PREF_USER_NAME = "userName";

    private static final String SHARED_PREF_LAST_NOTIFY_ID = "lastNotifyId";

    private static final String SHARED_PREF_ALLOW_BIOMETRIC_FOR_PIN = "allowBiometricForPin";

    private static final String SHARED_PREF_LAST_INSTALLED_VERSION_CODE = "lastInstalledVersionCode";

    private static final String SHARED_PREF_DEV_MODE_ENABLED = "devModeEnabled";

    private static final String SHARED_PREF_APP_INSTANCE_ID = "appInstanceId";

    private static final String SHARED_PREF_LAST_CLEANUP = "lastCleanup";

    private static final String SHARED_PREF_INITIAL_REMOTE_CONFIG_COMPLETE = "initialRemoteConfigComplete";

    private static final String SHARED_PREF_MAINTENANCE_START = "maintenanceStart";

    private static final String SHARED_PREF_MAINTENANCE_DURATION = "maintenanceDuration";

    private static final String SHARED_PREF_SELECTED_TIMEZONE = "selectedTimezone";

    private static final String SHARED_PREF_EDITABLE_STATUS_ID = "editableStatusId";

    private static final String SHARED_PREF_TIMEZONE_OPTIONS = "timezoneOptions";

    private static final String SHARED_PREF_NETWORK_LANE = "devNetworkLane";

    private static final String SHARED_PREF_WORK_SCHEDULER_VERSION = "workSchedulerVersion";

    public static final int $stable = 0;
}
