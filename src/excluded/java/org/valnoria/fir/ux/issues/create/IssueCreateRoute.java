/*
 * Field-less singleton NavKey whose every use refers to the one INSTANCE; serializer() returns a
 * KSerializer produced lazily on its first call.
 */
package org.valnoria.fir.ux.issues.create;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class IssueCreateRoute implements NavKey {
    public static final int $stable = 0;
    public static final IssueCreateRoute INSTANCE = new IssueCreateRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        FCMChannels$$ExternalSyntheticLambda0 lambda = new FCMChannels$$ExternalSyntheticLambda0(20);
        // The Lazy is requested in PUBLICATION mode: a race on first access may run the factory
        // more than once, yet only one result is kept and returned.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
