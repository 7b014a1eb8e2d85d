package org.valnoria.fir.ux.issues.create;

import androidx.navigation3.runtime.NavKey;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;


/**
 * Navigation key with no arguments, shared through INSTANCE.
 */
@Serializable
public final class IssueCreateRoute implements NavKey {
    public static final int $stable = 0;
    public static final IssueCreateRoute INSTANCE = new IssueCreateRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 lambda = (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.issues.create.IssueCreateRoute", INSTANCE, new Annotation[0]);
        // The serializer is built on the first serializer() call and cached. PUBLICATION tolerates
        // racing initializers and keeps the first result.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
