/*
 * Defines a serializable navigation key with no state and one shared INSTANCE; its serializer is
 * built lazily the first time serializer() is called and then reused.
 */
package org.valnoria.fir.ux.settings.notifications;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.ux.welcome.WelcomeRoute$$ExternalSyntheticLambda0;

@Serializable
public final class NotificationsRoute implements NavKey {
    public static final int $stable = 0;
    public static final NotificationsRoute INSTANCE = new NotificationsRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        WelcomeRoute$$ExternalSyntheticLambda0 serializerFactory = new WelcomeRoute$$ExternalSyntheticLambda0(2);
        // PUBLICATION mode lets threads racing on the first read each run the factory, but every
        // caller then receives the first value stored.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public NotificationsRoute() {
    }

    public final KSerializer serializer() {
        // Every call after the first returns the same cached KSerializer.
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
