package org.valnoria.ldsaccount.ux.pin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import okhttp3.Dispatcher
import org.valnoria.ldsaccount.prefs.PinPrefsImpl

/**
 * With type 0, the sendUpdates callback feeds a conflated flow, so a slow collector sees only the
 * latest value. Otherwise getPinInfoFlow is returned.
 */
class PinInfoFlowCollector(
    private val dispatcher: Dispatcher,
    private val type: Int,
) : suspend (String) -> Flow<*> {

    override suspend fun invoke(userId: String): Flow<*> {
        val pinPrefs = dispatcher.readyAsyncCalls as PinPrefsImpl
        return if (type == 0) {
            callbackFlow<Any?> { pinPrefs.sendUpdates(this, userId) }.conflate()
        } else {
            pinPrefs.getPinInfoFlow(userId)
        }
    }
}
