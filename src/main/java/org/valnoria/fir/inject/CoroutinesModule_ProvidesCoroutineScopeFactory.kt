/*
 * Each get call builds a new coroutine scope on the injected dispatcher. Its SupervisorJob means
 * one failing child coroutine does not cancel its siblings or the scope.
 */
package org.valnoria.fir.inject

import dagger.internal.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

public class CoroutinesModule_ProvidesCoroutineScopeFactory(
    private val dispatcherProvider: Provider<Any>
) : Provider<Any> {

    public override fun `get`(): Any {
        val dispatcher = dispatcherProvider.get() as CoroutineDispatcher
        return CoroutineScope(SupervisorJob() + dispatcher)
    }
}
