/*
 * Test LiveData that posts a fixed value once, after a delay, on a background coroutine started
 * when it is constructed.
 */
package org.valnoria.fir.util

import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class FakeLiveData<R>(cc: CoroutineContextProvider, data: R, delay: Long = 1000L): LiveData<R>() {
    init {
        GlobalScope.launch(cc.default) {
            withContext(coroutineContext + cc.default) {
                delay(delay)
                // postValue is used because this runs off the main thread.
                postValue(data)
            }
        }
    }
}
