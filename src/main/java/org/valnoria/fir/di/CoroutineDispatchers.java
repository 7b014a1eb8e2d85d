/*
 * Exposes two coroutine dispatchers: one for IO and a default one.
 */
package org.valnoria.fir.di;

import kotlinx.coroutines.CoroutineDispatcher;

public interface CoroutineDispatchers {
    CoroutineDispatcher getIo();

    CoroutineDispatcher getDefault();
}
