/*
 * Stateless singleton navigation key for the welcome screen, made serializable through a lazily
 * built, cached serializer.
 */
package org.valnoria.fir.ux.welcome;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class WelcomeRoute implements NavKey {
    public static final int $stable = 0;
    public static final WelcomeRoute INSTANCE = new WelcomeRoute();
    /**
     * PUBLICATION lets concurrent first callers each run the factory, but all of them then read
     * the one stored value.
     */
    private static final Lazy cachedSerializerDelegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new WelcomeRoute$$ExternalSyntheticLambda0(0));
    
    public final KSerializer serializer() {
        return (KSerializer)WelcomeRoute.cachedSerializerDelegate.getValue();
    }
}
