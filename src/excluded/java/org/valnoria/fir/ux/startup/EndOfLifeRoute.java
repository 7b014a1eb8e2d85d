/*
 * Declares a serializable, stateless navigation key with a single shared INSTANCE; the serializer
 * is created from a factory on first request and reused afterwards.
 */
package org.valnoria.fir.ux.startup;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.ux.welcome.WelcomeRoute$$ExternalSyntheticLambda0;

@Serializable
public final class EndOfLifeRoute implements NavKey {
    public static final int $stable = 0;
    public static final EndOfLifeRoute INSTANCE = new EndOfLifeRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        WelcomeRoute$$ExternalSyntheticLambda0 serializerFactory = new WelcomeRoute$$ExternalSyntheticLambda0(4);
        // In PUBLICATION mode concurrent first reads may each invoke the factory, but all callers
        // get the first stored serializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public EndOfLifeRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
