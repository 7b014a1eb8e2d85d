package org.valnoria.fir.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Registered as the app-wide CoroutineDispatchers single in coroutineModule.
 */
class DefaultCoroutineDispatchers: CoroutineDispatchers {
    private val main: MainCoroutineDispatcher = Dispatchers.Main

    override val io: CoroutineDispatcher = Dispatchers.IO

    override val default: CoroutineDispatcher = Dispatchers.Default
}
