/*
 * Supplies push credentials on top of a remote-config base class, picking their source from the
 * network lane stored in app preferences. On the production lane the encrypted values come from
 * remote config keys; on any other lane they come from the lane itself. Either way they are
 * decrypted before being returned.
 */
package org.valnoria.fir.model.config

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.remoteconfig.BaseFirebaseRemoteConfig
import org.valdaza.mobile.commons.util.EncryptUtil
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class RemoteConfig(
    private val prefs: AppPreferenceDataSource,
    private val encryptUtil: EncryptUtil
) : BaseFirebaseRemoteConfig() {

    val networkLane: NetworkLane
        get() = runBlocking {
            val networkLaneFlow = prefs.networkLaneFlow
            networkLaneFlow.first()
        }

    /**
     * Only the two push keys are read in this class.
     */
    object Key {
        const val PUSH_USERNAME = "maintenanceId3"
        const val PUSH_PASSWORD = "maintenanceId4"
        const val FEEDBACK_USERNAME = "maintenanceId5"
        const val FEEDBACK_PASSWORD = "maintenanceId6"
        const val API_BASE_URL = "apiBaseUrl"
        const val CDN_BASE_URL = "cdnBaseUrl"
        const val PUSH_CONFIG_BASE_URL = "pushConfigBaseUrl"
        const val RECENT_FACILITY_LIMIT = "recentFacilityLimit"
        const val CREATE_ISSUE_MAX_PHOTOS = "createIssueMaxPhotos"
        const val FEEDBACK_EMAIL = "feedbackEmail"
        const val MINIMUM_SOFTWARE_REQUIREMENTS = "minimumSoftwareRequirements"
        const val ENABLE_FIREBASE_ANALYTICS = "enableFirebaseAnalytics"
        const val ENABLE_ADOBE_ANALYTICS = "enableAdobeAnalytics"
    }

    val pushUsername: String
        get() {
            return if (isProductionNetworkLane) {
                encryptUtil.decrypt(getString(Key.PUSH_USERNAME))
            } else {
                // A non-production lane carries its own encrypted value, so remote config is not
                // consulted.
                encryptUtil.decrypt(networkLane.pushUsername)
            } ?: ""
        }

    val pushPassword: String
        get() {
            return if (isProductionNetworkLane) {
                encryptUtil.decrypt(getString(Key.PUSH_PASSWORD))
            } else {
                encryptUtil.decrypt(networkLane.pushPassword)
            } ?: ""
        }

    val isProductionNetworkLane: Boolean
        get() = networkLane == NetworkLane.PROD

}
