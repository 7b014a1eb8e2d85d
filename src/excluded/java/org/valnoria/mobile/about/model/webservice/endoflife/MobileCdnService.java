/*
 * Builds one Ktor HttpClient on an OkHttp engine, with logging, content negotiation, typed
 * resources and a default-request block installed before the client is created. The two
 * constructors differ only in the configurers they pass. The first hands the caller's base URL to
 * the default-request block; the no-argument one uses a fixed configurer with no caller input.
 * Callers reach the network only through the public httpClient field.
 */
package org.valnoria.mobile.about.model.webservice.endoflife;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.resources.Resources;
import io.ktor.http.URLUtilsKt$$ExternalSyntheticLambda0;

import org.valnoria.ldsaccount.prefs.PinPrefsImpl$setPin$2$$ExternalSyntheticLambda0;
import org.valnoria.ldsaccount.util.AccountJson$$ExternalSyntheticLambda0;

public final class MobileCdnService {

    public final HttpClient httpClient;

    /**
     * baseUrl is captured only by the default-request configurer and is not kept in a field.
     */
    public MobileCdnService(String baseUrl) {
        Object okHttpClientPrototype = OkHttpEngine.okHttpClientPrototype$delegate;
        OkHttpConfig engineConfig = new OkHttpConfig();
        engineConfig.config = new URLUtilsKt$$ExternalSyntheticLambda0(12);
        OkHttpEngine engine = new OkHttpEngine(engineConfig);
        Object closedUpdater = HttpClient.closed$FU;
        HttpClientConfig clientConfig = new HttpClientConfig();
        clientConfig.install(LoggingKt.Logging_2, new AccountJson$$ExternalSyntheticLambda0(24));
        clientConfig.install(ContentNegotiationKt.ContentNegotiation, new AccountJson$$ExternalSyntheticLambda0(25));
        // The Resources plugin lets requests be described by types annotated with a resource path,
        // such as the end-of-life info type, whose path comes from its serializer's descriptor.
        clientConfig.install(Resources.INSTANCE, new URLUtilsKt$$ExternalSyntheticLambda0(11));
        DefaultRequestKt.defaultRequest(clientConfig, new PinPrefsImpl$setPin$2$$ExternalSyntheticLambda0(baseUrl, 3));
        // All plugins must be installed into clientConfig before this line, because the client
        // applies the config when it is constructed.
        httpClient = new HttpClient(engine, clientConfig, false);
    }

    /**
     * Same setup as the other constructor, but logging, content negotiation and default request
     * use different configurer instances and no base URL is supplied.
     */
    public MobileCdnService() {
        Object okHttpClientPrototype = OkHttpEngine.okHttpClientPrototype$delegate;
        OkHttpConfig engineConfig = new OkHttpConfig();
        engineConfig.config = new URLUtilsKt$$ExternalSyntheticLambda0(12);
        OkHttpEngine engine = new OkHttpEngine(engineConfig);
        Object closedUpdater = HttpClient.closed$FU;
        HttpClientConfig clientConfig = new HttpClientConfig();
        clientConfig.install(LoggingKt.Logging_2, new AccountJson$$ExternalSyntheticLambda0(26));
        clientConfig.install(ContentNegotiationKt.ContentNegotiation, new AccountJson$$ExternalSyntheticLambda0(27));
        clientConfig.install(Resources.INSTANCE, new URLUtilsKt$$ExternalSyntheticLambda0(11));
        DefaultRequestKt.defaultRequest(clientConfig, new AccountJson$$ExternalSyntheticLambda0(28));
        httpClient = new HttpClient(engine, clientConfig, false);
    }

}
