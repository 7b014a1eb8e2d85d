package org.valnoria.mobile.about.ux.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.PrimitiveSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource
import org.valnoria.mobile.about.util.AboutUtil

class AboutViewModel(
    application: Application,
) : AndroidViewModel(application) {

    val legalRemoteConfigSync = PrimitiveSet(application)

    val aboutRemoteConfigPrefs: AboutRemoteConfigPreferenceDataSource by lazy { AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application) }
    val aboutUtil = AboutUtil(application)
    private val aboutPrefs: AboutPreferenceDataSource by lazy { AboutPrefs.getAboutPreferenceDataSource(application) }

    /**
     * The language is resolved once, on first use, and every later default link reuses it.
     */
    private val iso3Lang by lazy(::getIso3Lang)
    /**
     * runBlocking suspends the constructing thread until the stored app instance ID is read. This
     * also forces aboutPrefs to be created during construction, so aboutPrefs must stay declared
     * above this line.
     */
    val appInstanceId = runBlocking { aboutPrefs.appInstanceIdFlow.first() }

    val customTermsLinksFlow = MutableStateFlow<List<Terms?>>(emptyList())
    val customPrivacyLinksFlow = MutableStateFlow<List<Privacy?>>(emptyList())
    val showDefaultPrivacyFlow = MutableStateFlow(false)
    val showDefaultTermsFlow = MutableStateFlow(false)

    /**
     * combine emits nothing until all four sources have produced a value.
     */
    val privacyFlow = combine(
        aboutRemoteConfigPrefs.privacyUpdatedFlow,
        aboutRemoteConfigPrefs.privacyUrlFlow,
        customPrivacyLinksFlow,
        showDefaultPrivacyFlow,
    ) { privacyUpdated: String, privacyUrl: String, customPrivacyLinks: List<Privacy?>, showDefaultPrivacy: Boolean ->
        buildList {
            // When shown, the default entry always comes first, ahead of the custom links.
            if (showDefaultPrivacy) {
                add(
                    Privacy(
                        privacyUpdated,
                        "$privacyUrl?lang=$iso3Lang",
                        application.getString(R.string.about_library_default_privacy_title)
                    )
                )
            }
            // Null entries in the custom list are dropped, not shown as empty rows.
            customPrivacyLinks.forEach { it?.let { add(it) } }
        }
    }.stateInDefault(viewModelScope, emptyList())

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
            // Null entries are dropped, as for privacy links.
            customTermsLinks.forEach { it?.let { add(it) } }
        }
    }.stateInDefault(viewModelScope, emptyList())

    val copyrightNoticeFlow = aboutRemoteConfigPrefs.copyrightYearFlow
        .mapLatest { copyrightYear -> getCopyrightNotice(application, copyrightYear) }
        .stateInDefault(viewModelScope, "")

    val accessibilitySupportUrlFlow = aboutRemoteConfigPrefs.accessibilitySupportUrlFlow
        .stateInDefault(viewModelScope, "")

    /**
     * Only this class can change visibility; callers get the read-only view.
     */
    private val _acknowledgementsIsVisibleFlow = MutableStateFlow(false)
    val acknowledgementsIsVisibleFlow = _acknowledgementsIsVisibleFlow.asStateFlow()

    private val _htmlAcknowledgementsFlow = MutableStateFlow("")
    val htmlAcknowledgementsFlow = _htmlAcknowledgementsFlow.asStateFlow()

}
