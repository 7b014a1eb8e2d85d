package org.valnoria.fir.ux.issues.create.contacts;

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
 * Navigation key carrying no data; callers use the single INSTANCE.
 */
@Serializable
public final class ContactsRoute implements NavKey {
    public static final int $stable = 0;
    public static final ContactsRoute INSTANCE = new ContactsRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 lambda = (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.issues.create.contacts.ContactsRoute", INSTANCE, new Annotation[0]);
        // Lazy serializer cache. Under PUBLICATION a race may build it twice, yet every caller
        // receives the first stored value.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
