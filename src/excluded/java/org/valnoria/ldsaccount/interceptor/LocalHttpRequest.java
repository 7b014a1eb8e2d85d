/*
 * Bundles a call, URL, method, headers, body and attributes into a Ktor HttpRequest that holds no
 * logic of its own. Each getter returns exactly the object given to the constructor, so the
 * request is only as unchanging as those objects.
 */
package org.valnoria.ldsaccount.interceptor;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequest;
import io.ktor.http.Headers;
import io.ktor.http.HeadersImpl;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.ConcurrentSafeAttributes;

public final class LocalHttpRequest implements HttpRequest {
    public final KtorLocalHttpClientCall call;
    public final Url url;
    public final HttpMethod method;
    public final HeadersImpl headers;
    public final ConcurrentSafeAttributes attributes;
    public final OutgoingContent body;

    /**
     * The parameters put body before attributes, unlike the field order, so callers must pass the
     * content fifth and the attributes sixth.
     */
    public LocalHttpRequest(KtorLocalHttpClientCall call, Url url, HttpMethod method, HeadersImpl headers, OutgoingContent body, ConcurrentSafeAttributes attributes) {
        this.call = call;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.attributes = attributes;
        this.body = body;
    }

    @Override
    public final ConcurrentSafeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final OutgoingContent getContent() {
        return this.body;
    }

    /**
     * KtorLocalHttpClientCall is returned as an HttpClientCall, so it must stay a subtype of that
     * class.
     */
    @Override
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }
}
