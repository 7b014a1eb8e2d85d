/*
 * Declares user settings as properties delegated to SharedPref, each with its own default, inside
 * a PrefsContainer built with the "user" namespace. List and date-time properties also pass a
 * transformer. The one function derives a day limit from closedIssueSelection.
 */
package org.valnoria.fir.prefs

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.fir.Constants
import org.valnoria.mobile.prefs.PrefsContainer
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

@Singleton
class UserPrefs @Inject constructor() : PrefsContainer(NAMESPACE) {

    companion object {
        /**
         * Passed to the PrefsContainer constructor, so every property below shares this namespace.
         */
        const val NAMESPACE = "user"
    }

    var userName: String by SharedPref("")

    var userPhone: String by SharedPref("")

    var userEmail: String by SharedPref("")

    var editableStatusId: Long by SharedPref(-1L)

    var isEmailEnabled: Boolean by SharedPref(false)

    var isPushEnabled: Boolean by SharedPref(false)

    var syncFcmToken: Boolean by SharedPref(false)

    var appInstanceId: String by SharedPref("")

    var notifyOnIssueCreate: Boolean by SharedPref(false)

    var notifyOnIssueRejected: Boolean by SharedPref(false)

    var notifyOnIssueApproved: Boolean by SharedPref(false)

    var notifyOnOrderOpened: Boolean by SharedPref(false)

    var notifyOnOrderUpdated: Boolean by SharedPref(false)

    var notifyOnOrderClosed: Boolean by SharedPref(false)

    /**
     * Read by getClosedIssueDayLimit as a number of days.
     */
    var closedIssueSelection: Long by SharedPref(-1L)

    var closedIssueOptions: List<Long> by SharedPref(emptyList(), transformer = LongListTransformer())

    var timezoneOptions: List<String> by SharedPref(emptyList(), transformer = StringListTransformer())

    var selectedTimezone: String by SharedPref("")

    var closedIssueStatusId: Long by SharedPref(-1L)

    var closedIssueNeedsSync: Boolean by SharedPref(false)

    var lastChanged: LocalDateTime by SharedPref(Constants.DAWN_OF_TIME, transformer = DateTimeTextTransformer())

    var selectedFacility: String by SharedPref("")

    var hasPfrSetting: Boolean by SharedPref(false)

    /**
     * Subtracts closedIssueSelection days from today's UTC date and returns the epoch day. For
     * example, epoch day 19000 with a selection of 30 gives 18970; the default of -1 gives 19001.
     */
    fun getClosedIssueDayLimit(): Long = LocalDate.now(ZoneOffset.UTC).minusDays(closedIssueSelection).toEpochDay()
}
