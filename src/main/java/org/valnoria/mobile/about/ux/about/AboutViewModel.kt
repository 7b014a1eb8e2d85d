package org.valnoria.mobile.about.ux.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.http.etag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import org.valdaza.mobile.commons.flow.stateInDefault
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys
import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService
import org.valnoria.mobile.about.model.webservice.remoteconfig.getLegalRemoteConfig
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigDto
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource
import org.valnoria.mobile.about.util.AboutUtil

class AboutViewModel(
    application: Application,
) : AndroidViewModel(application) {

    /**
     * HTTP client used only by syncLegal, built against the fixed base URL declared below.
     */
    private val remoteConfigClient = MobileCdnService(MOBILE_CDN_BASE_URL).httpClient

    val aboutRemoteConfigPrefs: AboutRemoteConfigPreferenceDataSource by lazy { AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application) }
    val aboutUtil = AboutUtil(application)
    private val aboutPrefs: AboutPreferenceDataSource by lazy { AboutPrefs.getAboutPreferenceDataSource(application) }

    /**
     * Resolved once on first use, so a locale change while this view model lives does not change
     * the lang parameter added to the default links.
     */
    private val iso3Lang by lazy(::getIso3Lang)
    /**
     * Reads the first stored value at construction time, blocking the constructing thread until
     * the preference store emits.
     */
    val appInstanceId = runBlocking { aboutPrefs.appInstanceIdFlow.first() }

    /**
     * Entries may be null; the list builders below skip null entries.
     */
    val customTermsLinksFlow = MutableStateFlow<List<Terms?>>(emptyList())
    val customPrivacyLinksFlow = MutableStateFlow<List<Privacy?>>(emptyList())
    val showDefaultPrivacyFlow = MutableStateFlow(false)
    val showDefaultTermsFlow = MutableStateFlow(false)

    /**
     * Recomputes on any change of the four inputs; combine emits only after each input has emitted
     * once, so until then collectors see the empty initial list.
     */
    val privacyFlow = combine(
        aboutRemoteConfigPrefs.privacyUpdatedFlow,
        aboutRemoteConfigPrefs.privacyUrlFlow,
        customPrivacyLinksFlow,
        showDefaultPrivacyFlow,
    ) { privacyUpdated: String, privacyUrl: String, customPrivacyLinks: List<Privacy?>, showDefaultPrivacy: Boolean ->
        buildList {
            // Example: showDefaultPrivacy true, privacyUrl "u", custom links [a, null] gives
            // [default link with URL "u?lang=" plus the ISO 3 code, a].
            if (showDefaultPrivacy) {
                add(
                    Privacy(
                        privacyUpdated,
                        "$privacyUrl?lang=$iso3Lang",
                        application.getString(R.string.about_library_default_privacy_title)
                    )
                )
            }
            customPrivacyLinks.forEach { it?.let { add(it) } }
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Same shape as privacyFlow, using the terms values and the default terms title.
     */
    val termsFlow = combine(
        aboutRemoteConfigPrefs.termsUpdatedFlow,
        aboutRemoteConfigPrefs.termsUrlFlow,
        customTermsLinksFlow,
        showDefaultTermsFlow,
    ) { termsUpdated: String, termsUrl: String, customTermsLinks: List<Terms?>, showDefaultTerms: Boolean ->
        buildList {
            if (showDefaultTerms) {
                add(
                    Terms(
                        termsUpdated,
                        "$termsUrl?lang=$iso3Lang",
                        application.getString(R.string.about_library_default_terms_title)
                    )
                )
            }
            customTermsLinks.forEach { it?.let { add(it) } }
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * mapLatest drops formatting for a superseded year when a newer one arrives; collectors see an
     * empty string until the first year is read.
     */
    val copyrightNoticeFlow = aboutRemoteConfigPrefs.copyrightYearFlow
        .mapLatest { copyrightYear -> getCopyrightNotice(application, copyrightYear) }
        .stateInDefault(viewModelScope, "")

    val accessibilitySupportUrlFlow = aboutRemoteConfigPrefs.accessibilitySupportUrlFlow
        .stateInDefault(viewModelScope, "")

    /**
     * The screen shows the acknowledgements through the mutable flow; collectors get the read-only view.
     */
    internal val _acknowledgementsIsVisibleFlow = MutableStateFlow(false)
    val acknowledgementsIsVisibleFlow = _acknowledgementsIsVisibleFlow.asStateFlow()

    /**
     * Holds the acknowledgements HTML and starts empty.
     */
    internal val _htmlAcknowledgementsFlow = MutableStateFlow("")
    val htmlAcknowledgementsFlow = _htmlAcknowledgementsFlow.asStateFlow()

    fun hideAcknowledgements() {
        _acknowledgementsIsVisibleFlow.value = false
    }

    /**
     * Fetches the legal config when it changed since the stored etag, and stores each value it
     * holds; values it lacks keep what is stored.
     */
    fun syncLegal() = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Passes the stored etag to the request, so its status reflects the config the device
            // already has.
            val response = remoteConfigClient.getLegalRemoteConfig(aboutRemoteConfigPrefs.legalEtagFlow.first())
            // Any status other than 200 ends the sync with nothing written, so all stored values
            // stay as they were.
            if (response.status != HttpStatusCode.OK) return@launch
            val dto = response.body<LegalRemoteConfigDto>()
            // All writes happen in one edit call, so the new etag and the new values are stored
            // together.
            aboutRemoteConfigPrefs.getDataStore(getApplication()).edit { prefs ->
                response.etag()?.let { prefs[Keys.LEGAL_SYNC_ETAG] = it }
                dto.privacyPolicyUrl?.let { prefs[Keys.PRIVACY_POLICY_URL] = it }
                dto.privacyUpdated?.let { prefs[Keys.PRIVACY_UPDATED] = it }
                dto.termsOfUseUrl?.let { prefs[Keys.TERMS_USE_URL] = it }
                dto.termsUpdated?.let { prefs[Keys.TERMS_UPDATED] = it }
                dto.copyrightYear?.let { prefs[Keys.COPYRIGHT_YEAR] = it.toString() }
                dto.accessibilitySupportUrl?.let { prefs[Keys.ACCESSIBILITY_SUPPORT_URL] = it }
            }
        } catch (e: Exception) {
            // Failures from the request, body parsing or the write are logged and not rethrown, so
            // callers get no error signal.
            Logger.e(throwable = e) { "Unable to refresh legal remote config" }
        }
    }
}

private const val MOBILE_CDN_BASE_URL = "https://mobile-cdn.example"

/**
 * Three-letter ISO 639-2 code of the default locale, for example "eng" for English.
 */
private fun getIso3Lang(): String = Locale.getDefault().isO3Language

/**
 * Puts the year into the string resource's format placeholder.
 */
private fun getCopyrightNotice(application: Application, copyrightYear: String): String =
    application.getString(R.string.about_copyright_notice, copyrightYear)
