package org.valnoria.ldsaccount.ux.okta.screens;

import io.ktor.http.URLUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.ux.startup.DefaultRoute$$ExternalSyntheticLambda0;

/**
 * A serializable singleton route for the username step. Unlike the other routes here, it does not
 * implement SignInNavigationRoute. Its serializer is built lazily and cached.
 */
@Serializable
public final class SignInUsernameRoute {
    public static final SignInUsernameRoute INSTANCE = new SignInUsernameRoute();
    /**
     * The lazy value is shared by every serializer() call. With PUBLICATION mode, the first stored
     * result wins. This route passes 16 to the shared factory.
     */
    public static final Object $cachedSerializer$delegate = URLUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultRoute$$ExternalSyntheticLambda0(16));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
