/*
 * Picks a per-user flow from the dispatcher's pinPrefs by type. Type 0 builds a conflated
 * callbackFlow that pinPrefs.sendUpdates fills with Long values, so a slow collector sees only the
 * latest one. Any other type returns pinPrefs.getPinInfoFlow.
 */
package org.valnoria.ldsaccount.ux.pin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class PinInfoFlowCollector(
    private val dispatcher: PinUiModelUseCase,
    private val type: Int,
) : suspend (String) -> Flow<*> {

    override suspend fun invoke(userId: String): Flow<*> {
        val pinPrefs = dispatcher.pinPrefs
        return if (type == 0) {
            callbackFlow<Long> { pinPrefs.sendUpdates(this, userId) }.conflate()
        } else {
            pinPrefs.getPinInfoFlow(userId)
        }
    }
}
