/*
 * Wraps one OkHttpClient in its own type, storing it as given and handing it back from getValue.
 */
package org.valnoria.fir.di;

import okhttp3.OkHttpClient;

public final class StandardOkHttpClient {
    public static final int $stable = 8;
    private final OkHttpClient value;

    public StandardOkHttpClient(OkHttpClient value) {
        this.value = value;
    }

    public final OkHttpClient getValue() {
        return this.value;
    }
}
