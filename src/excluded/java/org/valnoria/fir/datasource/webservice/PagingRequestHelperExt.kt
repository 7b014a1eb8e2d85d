/*
 * Turns a PagingRequestHelper's callbacks into LiveData. One stream maps each status report to a
 * PagingNetworkState, and the other forwards initial-state changes as Booleans. Both use
 * postValue, so the listeners may run off the main thread.
 */
package org.valnoria.fir.datasource.webservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingRequestHelper

/**
 * Creates a LiveData of [PagingNetworkState] that is backed by this [PagingRequestHelper].
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<PagingNetworkState> {
    val liveData = MutableLiveData<PagingNetworkState>()
    addListener { report ->
        when {
            // Running is checked before error, so a report with one request running and another
            // failed yields LOADING.
            report.hasRunning() -> liveData.postValue(PagingNetworkState.LOADING)
            report.hasError() -> {
                val errorMessage = report.getErrorMessage()
                liveData.postValue(PagingNetworkState.error(errorMessage))
            }
            else -> liveData.postValue(PagingNetworkState.LOADED)
        }
    }
    return liveData
}

private fun PagingRequestHelper.StatusReport.getErrorMessage(): String? {
    // This takes the first non-null message in RequestType declaration order. It gives null when
    // no error has a message, and error(null) then still reports FAILED.
    return PagingRequestHelper.RequestType.values().mapNotNull {
        getErrorFor(it)?.message
    }.firstOrNull()
}

/**
 * Creates a LiveData that is backed by this [PagingRequestHelper].
 */
fun PagingRequestHelper.createInitialStateChangeLiveData(): LiveData<Boolean> {
    val liveData = MutableLiveData<Boolean>()
    addOnInitialStateChangeListener {
        liveData.postValue(it)
    }
    return liveData
}
