/*
 * Navigation key with no state, used only through the INSTANCE singleton; serializer() fetches a
 * KSerializer from a Lazy, so the serializer object is made once and then shared.
 */
package org.valnoria.fir.ux.issues.create.contacts;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class ContactsRoute implements NavKey {
    public static final int $stable = 0;
    public static final ContactsRoute INSTANCE = new ContactsRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        // The int argument 21 is passed to FCMChannels$$ExternalSyntheticLambda0; the other route
        // keys in this package tree pass 19 and 20.
        FCMChannels$$ExternalSyntheticLambda0 lambda = new FCMChannels$$ExternalSyntheticLambda0(21);
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
