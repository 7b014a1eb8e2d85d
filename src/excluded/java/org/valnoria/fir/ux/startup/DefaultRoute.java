/*
 * Serializable singleton navigation route whose serializer is built only on first request, by
 * ValueSupplier case 0, and then reused.
 */
package org.valnoria.fir.ux.startup;

import io.ktor.http.URLUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.mobile.navigation.NavigationRoute;

@Serializable
public final class DefaultRoute implements NavigationRoute {
    public static final int $stable = 0;
    public static final DefaultRoute INSTANCE = new DefaultRoute();
    /**
     * PUBLICATION mode lets concurrent first callers each run the supplier, but only one result is
     * kept and returned to all.
     */
    private static final Lazy cachedSerializer$delegate = URLUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueSupplier(0));

    public final KSerializer<DefaultRoute> serializer() {
        return (KSerializer) cachedSerializer$delegate.getValue();
    }
}
