/*
 * Wraps the coroutine context given at construction and exposes it unchanged as the call context.
 */
package io.ktor.client.engine.mock;

import kotlin.coroutines.CoroutineContext;

public final class MockRequestHandleScope {
    public final CoroutineContext callContext;

    public MockRequestHandleScope(CoroutineContext coroutineContext) {
        this.callContext = coroutineContext;
    }
}
