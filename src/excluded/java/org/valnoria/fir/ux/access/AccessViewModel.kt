/*
 * Exposes the user's login status as LiveData. The trigger starts at true, so the first observer
 * starts a fetch, and each value the trigger emits makes switchMap ask the repository again and
 * follow its new LiveData.
 */
package org.valnoria.fir.ux.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.mutableLiveData
import org.valnoria.mobile.livedata.touch

class AccessViewModel @Inject constructor(
    rolesRepository: UserRepository
) : BaseViewModel() {

    private val reloadMutator: MutableLiveData<Boolean> = mutableLiveData(true)
    val rolesLiveData: LiveData<UserRepository.LoginStatus> =
        Transformations.switchMap(reloadMutator) {
            rolesRepository.fetchUserLoginInfo()
        }

    /**
     * Calls touch on the trigger so that switchMap fetches the login info again.
     */
    fun forceRefresh() {
        reloadMutator.touch()
    }
}
