/*
 * Pairs a two-argument text function with a no-argument action, storing both as given.
 */
package org.dalrevio.android.work.ux.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverflowItem {
    public final Function2 text;
    public final Function0 action;

    public OverflowItem(Function2 text, Function0 action) {
        this.text = text;
        this.action = action;
    }
}
