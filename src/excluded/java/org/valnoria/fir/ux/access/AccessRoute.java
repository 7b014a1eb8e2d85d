/*
 * Holds one shared route instance that adds nothing to SimpleNavActivityRoute.
 */
package org.valnoria.fir.ux.access;

import org.valnoria.mobile.navigation.SimpleNavActivityRoute;

public final class AccessRoute extends SimpleNavActivityRoute {

    public static final int $stable = 0;

    public static final AccessRoute INSTANCE = new AccessRoute();
}
