/*
 * Declares one shared, serializable NavKey object whose serializer is built the first time it is
 * asked for and reused after that.
 */
package org.valnoria.fir.ux.settings.monitor;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.ux.welcome.WelcomeRoute$$ExternalSyntheticLambda0;

@Serializable
public final class WorkManagerMonitorRoute implements NavKey {
    public static final int $stable = 0;
    public static final WorkManagerMonitorRoute INSTANCE = new WorkManagerMonitorRoute();
    /**
     * Unlike the other routes, this serializer comes from WelcomeRoute$$ExternalSyntheticLambda0
     * with argument 1. In PUBLICATION mode, concurrent initializers may run, but only the first
     * value stored is kept.
     */
    private static final Lazy cachedSerializerDelegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new WelcomeRoute$$ExternalSyntheticLambda0(1));

    private WorkManagerMonitorRoute() {
    }

    /**
     * The cast assumes that the lazy factory produces a KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
