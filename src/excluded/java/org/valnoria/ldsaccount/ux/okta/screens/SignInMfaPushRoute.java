package org.valnoria.ldsaccount.ux.okta.screens;

import io.ktor.http.URLUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.ux.startup.DefaultRoute$$ExternalSyntheticLambda0;
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute;

/**
 * A singleton sign-in navigation route for the MFA push step. Its kotlinx.serialization serializer
 * is created on the first serializer() call and then reused.
 */
@Serializable
public final class SignInMfaPushRoute implements SignInNavigationRoute {
    public static final SignInMfaPushRoute INSTANCE = new SignInMfaPushRoute();
    /**
     * Under PUBLICATION mode concurrent first calls may each build a value, but all of them see
     * the one value that was stored first. This route passes 13 to the shared factory.
     */
    public static final Object $cachedSerializer$delegate = URLUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultRoute$$ExternalSyntheticLambda0(13));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
