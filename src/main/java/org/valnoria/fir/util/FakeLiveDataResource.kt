/*
 * Fakes a loaded resource as LiveData. It posts Loading at once, then after the delay posts either
 * Success with the data or Error with the message and error data, chosen at random by failRate.
 * The work runs in GlobalScope, so it starts at construction whether or not anyone observes.
 */
package org.valnoria.fir.util

import androidx.lifecycle.LiveData
import java.util.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.network.Resource

class FakeLiveDataResource<R>(
    cc: CoroutineContextProvider,
    data: R,
    loadingData: R? = null,
    errorData: R? = null,
    errorMessage: Int = 0,
    failRate: Float = 0.0f,
    delay: Long = 1000L
) : LiveData<Resource<R>>() {

    /**
     * Created on the first draw, which never happens when failRate is 0.
     */
    private val rand: Random by lazy { Random() }

    init {
        postValue(Resource.Loading(loadingData))

        GlobalScope.launch(cc.default) {
            withContext(coroutineContext + cc.default) {
                delay(delay)

                // A failRate of 0 never fails. Otherwise nextInt(100) yields 0..99, so failRate
                // 0.25 fails on draws 0..24, 25 out of 100.
                if (failRate != 0.0f && rand.nextInt(100) < failRate * 100) {
                    postValue(Resource.Error(errorMessage, errorData))
                } else {
                    postValue(Resource.Success(data))
                }
            }
        }
    }
}
