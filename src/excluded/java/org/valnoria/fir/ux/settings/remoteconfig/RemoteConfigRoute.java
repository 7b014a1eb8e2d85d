/*
 * Defines a serializable navigation key with no fields and a shared INSTANCE; its KSerializer is
 * produced by a factory on first demand and cached for all later calls.
 */
package org.valnoria.fir.ux.settings.remoteconfig;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.ux.welcome.WelcomeRoute$$ExternalSyntheticLambda0;

@Serializable
public final class RemoteConfigRoute implements NavKey {
    public static final int $stable = 0;
    public static final RemoteConfigRoute INSTANCE = new RemoteConfigRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        WelcomeRoute$$ExternalSyntheticLambda0 serializerFactory = new WelcomeRoute$$ExternalSyntheticLambda0(3);
        // Under PUBLICATION the factory may run more than once under contention, yet only the
        // first result is kept and returned.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public RemoteConfigRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
