/*
 * Turns two trigger LiveData into repository calls: a pushed settings DTO starts an update and a
 * refresh request starts a sync, each reported as an AsyncStatus stream.
 */
package org.valnoria.fir.ux.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.viewmodel.BaseViewModel

class NotificationViewModel @Inject constructor(
        userRepository: UserRepository) : BaseViewModel() {


    private val reloadMutator = MutableLiveData<Boolean>()
    private val notificationPatch = MutableLiveData<DtoNotificationSettings>()

    /**
     * Each trigger emission swaps in the LiveData of a new sync call; the Boolean value is
     * ignored, and nothing runs without an observer.
     */
    val reloadStatus: LiveData<AsyncStatus> = Transformations.switchMap(reloadMutator) {
        userRepository.syncNotificationSettings()
    }

    val patchingNotifications: LiveData<AsyncStatus> = Transformations.switchMap(notificationPatch) { updateSettings ->
        userRepository.updateNotificationSettings(updateSettings)
    }

    fun updateNotificationSettings(dto: DtoNotificationSettings) {
        // setValue must run on the main thread, unlike the postValue used in forceRefresh.
        notificationPatch.value = dto
    }

    fun forceRefresh() {
        reloadMutator.postValue(true)
    }

}
