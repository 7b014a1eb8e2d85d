/*
 * Reads the PinRoute from the saved navigation state and exposes its PIN mode. On creation, it
 * also starts a settings sync through the user repository.
 */
package org.valnoria.fir.ux.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import coil.util._Lifecycles
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.ldsaccount.model.pin.PinMode

@HiltViewModel
class PinViewModel @Inject constructor(
    private val applicationScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The cast requires the saved state to hold a PinRoute; any other route type throws here
     * during construction.
     */
    private val route = _Lifecycles.internalToRoute(savedStateHandle, PinRoute::class) as PinRoute
    val pinMode: PinMode = route.pinMode

    init {
        // The sync runs in the injected application scope, not viewModelScope, so clearing this
        // ViewModel does not cancel it.
        applicationScope.launch {
            userRepository.syncSettings()
        }
    }
}
