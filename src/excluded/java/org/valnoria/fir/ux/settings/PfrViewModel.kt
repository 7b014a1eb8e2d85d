/*
 * Loads review settings and saves changed selections through the user repository, each driven by a
 * trigger LiveData. pfrSettings fetches with false at first and again with true after
 * forceRefresh. saveStateLiveData starts a save for each map handed to savePfrSettingsMap while it
 * is observed.
 */
package org.valnoria.fir.ux.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.user.PfrReviewSetting
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.LdsLiveDataExt
import org.valnoria.mobile.network.Resource

class PfrViewModel @Inject constructor(userRepository: UserRepository) : BaseViewModel() {
    private val reloadMutator = LdsLiveDataExt.mutableLiveData(false)
    private val saveRequestMutator = MutableLiveData<Map<Long, Boolean>>()

    val pfrSettings: LiveData<Resource<List<PfrReviewSetting>>> = Transformations.switchMap(reloadMutator) {
        userRepository.fetchPfrSettings(it)
    }
    var saveStateLiveData: LiveData<AsyncStatus> = Transformations.switchMap(saveRequestMutator) {
        userRepository.savePfrSettingsMap(it)
    }

    fun savePfrSettingsMap(map: Map<Long, Boolean>) {
        // Uses the synchronous setter, so this must be called on the main thread.
        saveRequestMutator.value = map
    }

    fun forceRefresh() {
        reloadMutator.postValue(true)
    }
}
