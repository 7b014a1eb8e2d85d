/*
 * Base route that keeps a fixed route definition string and always reports an empty argument list.
 */
package org.valnoria.ldsaccount.ui.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

public abstract class SimpleNavComposeRoute extends RangesKt {

    public final String routeDefinition;

    public SimpleNavComposeRoute(String routeDefinition) {
        this.routeDefinition = routeDefinition;
    }

    @Override
    public final String getRouteDefinition() {
        return routeDefinition;
    }

    @Override
    public final List getArguments() {
        // Shared empty list, so no route built on this class takes arguments.
        return EmptyList.INSTANCE;
    }
}
