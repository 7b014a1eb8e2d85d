/*
 * Records which of an issue's attachments is shown fullscreen. setFullscreenInfo finds the
 * selected item's position by equality and publishes the issue id, that index and the list
 * together through infoLiveData.
 */
package org.valnoria.fir.ux.issues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import javax.inject.Inject

import org.valnoria.fir.viewmodel.BaseViewModel

class FullscreenImageViewModel @Inject constructor() : BaseViewModel() {

    data class FullscreenInfoContainer(
            val issueId: Long,
            val index: Int,
            val attachments: List<Any>
    )

    private val fullscreenMutator = MutableLiveData<FullscreenInfoContainer>()
    /**
     * Exposes only a read-only view of the mutable source.
     */
    val infoLiveData: LiveData<FullscreenInfoContainer> = fullscreenMutator.map { it }

    fun setFullscreenInfo(issueId: Long?, selectedImage: Any, attachments: List<Any>) {
        // -1 when the selected image is not among the attachments
        val index = attachments.indexOfFirst { it == selectedImage }
        // A null issue id is stored as -1. Assigning value must happen on the main thread.
        fullscreenMutator.value = FullscreenInfoContainer(issueId ?: -1, index, attachments)
    }
}
