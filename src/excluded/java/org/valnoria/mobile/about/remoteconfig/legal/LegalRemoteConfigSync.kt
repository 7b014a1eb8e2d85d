/*
 * Writes the fields of a fetched LegalRemoteConfigDto into the SharedPreferences reached through
 * aboutRemoteConfigPrefs, under the private keys declared below. For each field it writes the
 * fetched value if present, otherwise the value already stored, otherwise a built-in default.
 * After saveRemoteConfigResult returns, every one of the five keys holds a value. The class also
 * holds an AboutRemoteConfig built from the same Application, which syncLegalIfExpired2 uses
 * before this class's own fetch.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import android.app.Application
import android.content.Context
import androidx.compose.runtime.AbstractApplier
import androidx.core.content.edit
import androidx.paging.PageFetcher
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig

class LegalRemoteConfigSync(application: Application) : AbstractApplier<Context>(application.applicationContext) {

    /**
     * syncLegalIfExpired2 uses this instance's connectivity check, request method and preferences
     * for its first stage.
     */
    val aboutRemoteConfig: AboutRemoteConfig = AboutRemoteConfig(application)
    val aboutRemoteConfigPrefs: PageFetcher.PagerUiReceiver = PageFetcher.PagerUiReceiver(application)

    // Stores the synced legal values; fields missing from the response keep the previously stored value
    internal fun saveRemoteConfigResult(legalRemoteConfigDto: LegalRemoteConfigDto) {
        // Each key gets its own edit block, which the KTX edit helper applies asynchronously by
        // default, so the five writes are applied one at a time rather than as one batch.
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            // On a fresh install, a response without privacyPolicyUrl stores
            // PRIVACY_POLICY_URL_DEFAULT; a later response that has the field replaces it.
            putString(PRIVACY_POLICY_URL_KEY, legalRemoteConfigDto.privacyPolicyUrl ?: aboutRemoteConfigPrefs.sharedPreferences.getString(PRIVACY_POLICY_URL_KEY, PRIVACY_POLICY_URL_DEFAULT) ?: PRIVACY_POLICY_URL_DEFAULT)
        }
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString(PRIVACY_UPDATED_KEY, legalRemoteConfigDto.privacyUpdated ?: aboutRemoteConfigPrefs.sharedPreferences.getString(PRIVACY_UPDATED_KEY, PRIVACY_UPDATED_DEFAULT) ?: PRIVACY_UPDATED_DEFAULT)
        }
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString(TERMS_USE_URL_KEY, legalRemoteConfigDto.termsOfUseUrl ?: aboutRemoteConfigPrefs.sharedPreferences.getString(TERMS_USE_URL_KEY, TERMS_USE_URL_DEFAULT) ?: TERMS_USE_URL_DEFAULT)
        }
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString(TERMS_UPDATED_KEY, legalRemoteConfigDto.termsUpdated ?: aboutRemoteConfigPrefs.sharedPreferences.getString(TERMS_UPDATED_KEY, TERMS_UPDATED_DEFAULT) ?: TERMS_UPDATED_DEFAULT)
        }
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            // getInt returns the primitive default when the key is absent, so this line needs no
            // further null fallback.
            putInt(COPYRIGHT_YEAR_KEY, legalRemoteConfigDto.copyrightYear ?: aboutRemoteConfigPrefs.sharedPreferences.getInt(COPYRIGHT_YEAR_KEY, DefaultLegalConfiguration.COPYRIGHT_YEAR))
        }
    }
}

private const val PRIVACY_POLICY_URL_KEY = "privacy_policy_url"
private const val PRIVACY_POLICY_URL_DEFAULT = "https://www.platform.example/services/platform/v4/resources/privacy-policy"
private const val PRIVACY_UPDATED_KEY = "privacy_updated"
private const val PRIVACY_UPDATED_DEFAULT = "2021-04-06"
private const val TERMS_USE_URL_KEY = "terms_use_url"
private const val TERMS_USE_URL_DEFAULT = "https://www.platform.example/services/platform/v4/resources/terms-of-use"
private const val TERMS_UPDATED_KEY = "terms_updated"
private const val TERMS_UPDATED_DEFAULT = "2021-04-13"
private const val COPYRIGHT_YEAR_KEY = "copyright_year"
