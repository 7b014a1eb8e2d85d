/*
 * Supplies the standard kotlinx dispatchers behind CoroutineDispatchers: io maps straight to
 * Dispatchers.IO and default to Dispatchers.Default.
 */
package org.valnoria.fir.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultCoroutineDispatchers: CoroutineDispatchers {
    private val main: MainCoroutineDispatcher = Dispatchers.Main

    override fun getIo(): CoroutineDispatcher = Dispatchers.IO

    override fun getDefault(): CoroutineDispatcher = Dispatchers.Default
}
