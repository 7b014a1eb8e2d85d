package org.valnoria.fir.ux.settings.account;

import androidx.navigation3.runtime.NavKey;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class AccountRoute implements NavKey {
    public static final int $stable = 0;
    public static final AccountRoute INSTANCE = new AccountRoute();
    /**
     * The serializer is created on first use. Concurrent first calls may all run the factory, but
     * every caller sees one published value.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.account.AccountRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only AccountRoute.
     */
    private AccountRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
