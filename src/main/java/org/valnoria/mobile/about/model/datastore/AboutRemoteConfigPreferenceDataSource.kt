/*
 * Exposes the string values stored in the "about-remote-config" Preferences DataStore as one flow
 * per key, with a fixed fallback when a key is absent. Every flow starts from the same DataStore
 * `data` flow, obtained through getDataStore with the constructor's Application. Each one maps the
 * whole Preferences snapshot down to a single value, then drops repeats with distinctUntilChanged.
 * The class only reads; the keys in Keys fix where a writer must store values for them to appear
 * here.
 */
package org.valnoria.mobile.about.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration

class AboutRemoteConfigPreferenceDataSource(
    val context: Application,
) {

    /**
     * Groups the typed keys shared by the flows below; each key's string name is what identifies
     * its entry in the preferences file.
     */
    abstract class Keys {
        companion object {
            val FEEDBACK_SYNC_ETAG = stringPreferencesKey("feedbackSyncEtag")
            val FEEDBACK_BASE_URL = stringPreferencesKey("feedbackBaseUrl")
            val FEEDBACK_USERNAME = stringPreferencesKey("feedbackUsername")
            val FEEDBACK_PASSWORD = stringPreferencesKey("feedbackPassword")
            val LEGAL_SYNC_ETAG = stringPreferencesKey("legalSyncEtag")
            val PRIVACY_POLICY_URL = stringPreferencesKey("privacyPolicyUrl")
            val TERMS_USE_URL = stringPreferencesKey("termsUseUrl")
            val PRIVACY_UPDATED = stringPreferencesKey("privacyUpdated")
            val TERMS_UPDATED = stringPreferencesKey("termsUpdated")
            val COPYRIGHT_YEAR = stringPreferencesKey("copyrightYear")
            val ACCESSIBILITY_SUPPORT_URL = stringPreferencesKey("accessibilitySupportUrl")
        }
    }

    // A corrupted preferences file is replaced with empty preferences
    @get:JvmName("contextDataStore")
    private val Context.dataStore by preferencesDataStore(
        name = "about-remote-config",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    /**
     * Returns the DataStore from the private extension delegate above; every flow in this class
     * calls it with the same Application.
     */
    fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * An absent ETag resolves to "0". Any write to the DataStore re-emits `data`, but if
     * FEEDBACK_SYNC_ETAG still resolves to the same string, distinctUntilChanged suppresses the
     * emission.
     */
    val feedbackEtagFlow = getDataStore(context).data.map {
        it[Keys.FEEDBACK_SYNC_ETAG] ?: "0"
    }.distinctUntilChanged()

    val feedbackUrlFlow = getDataStore(context).data.map {
        it[Keys.FEEDBACK_BASE_URL] ?: ""
    }.distinctUntilChanged()

    val feedbackUsernameFlow = getDataStore(context).data.map {
        it[Keys.FEEDBACK_USERNAME] ?: ""
    }.distinctUntilChanged()

    val feedbackPasswordFlow = getDataStore(context).data.map {
        it[Keys.FEEDBACK_PASSWORD] ?: ""
    }.distinctUntilChanged()

    /**
     * Same pattern as the feedback ETag: an absent key yields "0", and unchanged values are not
     * re-emitted.
     */
    val legalEtagFlow = getDataStore(context).data.map {
        it[Keys.LEGAL_SYNC_ETAG] ?: "0"
    }.distinctUntilChanged()

    /**
     * The legal flows substitute a built-in default whenever their key has no stored value.
     */
    val privacyUrlFlow = getDataStore(context).data.map {
        it[Keys.PRIVACY_POLICY_URL] ?: "https://www.app-maker.example/services/platform/v4/resources/privacy-policy"
    }.distinctUntilChanged()

    val termsUrlFlow = getDataStore(context).data.map {
        it[Keys.TERMS_USE_URL] ?: "https://www.app-maker.example/services/platform/v4/resources/terms-of-use"
    }.distinctUntilChanged()

    val privacyUpdatedFlow = getDataStore(context).data.map {
        it[Keys.PRIVACY_UPDATED] ?: "2021-04-06"
    }.distinctUntilChanged()

    val termsUpdatedFlow = getDataStore(context).data.map {
        it[Keys.TERMS_UPDATED] ?: "2021-04-13"
    }.distinctUntilChanged()

    val copyrightYearFlow = getDataStore(context).data.map {
        it[Keys.COPYRIGHT_YEAR] ?: DefaultLegalConfiguration.COPYRIGHT_YEAR
    }.distinctUntilChanged()

    /**
     * Same fallback-and-dedupe pattern as the flows above, applied to the accessibility support
     * link.
     */
    val accessibilitySupportUrlFlow = getDataStore(context).data.map {
        it[Keys.ACCESSIBILITY_SUPPORT_URL] ?: "https://www.app-maker.example/learn/accessibility-statement"
    }.distinctUntilChanged()
}
