/*
 * A singleton navigation route with no fields, reached through INSTANCE. Its private constructor
 * stops other instances from being made, and serializer() hands out the one lazily built
 * KSerializer.
 */
package org.valnoria.fir.ux.access;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import io.ktor.http.URLUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.mobile.navigation.NavigationRoute;

@Serializable
public final class AuthorizeRoute implements NavigationRoute {
    public static final int $stable = 0;

    public static final AuthorizeRoute INSTANCE = new AuthorizeRoute();

    // Serializer for this object route, created once on first use
    private static final Lazy $cachedSerializer$delegate = URLUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ImageLoader$Builder$$ExternalSyntheticLambda2(24));

    private AuthorizeRoute() {
    }

    public final KSerializer serializer() {
        // In PUBLICATION mode, concurrent first callers may each run the initializer, but only one
        // result is stored and returned to all of them.
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
