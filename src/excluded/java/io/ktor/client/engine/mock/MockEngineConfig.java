/*
 * Holds a mock engine's settings: an initially empty list of request handlers, and a reuse flag
 * that the constructor always sets to true.
 */
package io.ktor.client.engine.mock;

import io.ktor.client.engine.HttpClientEngineConfig;

import java.util.ArrayList;

public final class MockEngineConfig extends HttpClientEngineConfig {
    public final ArrayList requestHandlers = new ArrayList();
    public final boolean reuseHandlers;

    public MockEngineConfig() {
        this.reuseHandlers = true;
    }
}
