package org.valnoria.mobile.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The dispatchers the app runs its work on, in one place so a test can hand in others.
 */
open class CoroutineContextProvider {
    open val main: CoroutineContext = Dispatchers.Main
    open val io: CoroutineContext = Dispatchers.IO
    open val default: CoroutineContext = Dispatchers.Default
}
