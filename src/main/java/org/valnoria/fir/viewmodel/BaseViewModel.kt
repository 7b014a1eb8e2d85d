/*
 * Gives each view model a coroutine scope that is cancelled when the view model is cleared. If the
 * scope has no Job, cancel throws IllegalStateException, which is only logged.
 */
package org.valnoria.fir.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.valnoria.mobile.coroutine.DefaultScope
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), CoroutineScope by DefaultScope() {
    override fun onCleared() {
        try {
            cancel()
        } catch (e: IllegalStateException) {
            Timber.e(e, "The BaseViewModel CoroutineScope does not have an associated job to cancel...")
        }
        super.onCleared()
    }
}
