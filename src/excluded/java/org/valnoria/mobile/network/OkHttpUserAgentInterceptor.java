/*
 * One OkHttp interceptor class with two behaviours chosen by the constructor's integer: User-Agent
 * tagging or JSON content headers. Each call copies the chain's current request into a builder,
 * adds headers, and passes the rebuilt request to the rest of the chain, leaving the original
 * request object unchanged.
 */
package org.valnoria.mobile.network;

import kotlin.UnsignedKt;

import okhttp3.Interceptor;
import okhttp3.Request$Builder;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class OkHttpUserAgentInterceptor implements Interceptor {
    // 0 adds the User-Agent header; any other value adds JSON content headers.
    public final int kind;

    public OkHttpUserAgentInterceptor(int i) {
        this.kind = i;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(RealInterceptorChain chain) {
        switch (this.kind) {
            case 0:
                // addHeader appends instead of replacing, so a User-Agent already on the request
                // stays alongside the generated one.
                Request$Builder newBuilder = chain.request.newBuilder();
                newBuilder.addHeader("User-Agent", UnsignedKt.createUserAgent());
                return chain.proceed(newBuilder.build());
            default:
                Request$Builder newBuilder2 = chain.request.newBuilder();
                // Both JSON headers are appended too, so any existing Accept or Content-Type
                // values remain.
                newBuilder2.addHeader("Accept", "application/json");
                newBuilder2.addHeader("Content-Type", "application/json");
                return chain.proceed(newBuilder2.build());
        }
    }
}
