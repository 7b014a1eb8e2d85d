/*
 * Supplies the contact pair for the fragment: it posts the support phone cached in
 * RemoteConfigPrefs right away, then posts again once a remote config sync finishes. The second
 * value is always posted as an empty literal.
 */
package org.valnoria.fir.ux.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.valnoria.fir.remoteconfig.RemoteConfigPrefs
import org.valnoria.fir.remoteconfig.RemoteConfigRepository
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.postUpdateIfChanged

class ContactUsViewModel @Inject constructor(private val remoteConfigRepository: RemoteConfigRepository,
                                             private val remoteConfigPrefs: RemoteConfigPrefs) : BaseViewModel() {
    private val _ContactUsData = MutableLiveData<NonNullPair<String, String>>()
    val contactUsData: LiveData<NonNullPair<String, String>>
        get() = _ContactUsData

    fun init() {
        updateContactUsFromPrefs()
        syncContact()
    }

    private fun updateContactUsFromPrefs() {
        _ContactUsData.postUpdateIfChanged(NonNullPair(remoteConfigPrefs.supportPhone, ""))
    }

    /**
     * The coroutine starts in this view model's own scope; the prefs are read again only after
     * syncAppConfig returns.
     */
    private fun syncContact() = launch {
        remoteConfigRepository.syncAppConfig()
        updateContactUsFromPrefs()
    }
}
