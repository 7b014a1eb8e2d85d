/*
 * Checks whether code runs on the main thread by comparing the current thread with the main
 * looper's thread; each assertion throws IllegalStateException naming the given method when it
 * fails.
 */
package org.valnoria.mobile.util

import android.os.Looper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LdsThreadUtil @Inject constructor() {

    @Throws(IllegalStateException::class)
    fun assertNotMainThread(methodName: String) {
        if (isMainThread()) throw IllegalStateException("Cannot invoke $methodName on the main thread")
    }

    @Throws(IllegalStateException::class)
    fun assertMainThread(methodName: String) {
        if (!isMainThread()) throw IllegalStateException("Cannot invoke $methodName on a background thread")
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

}
