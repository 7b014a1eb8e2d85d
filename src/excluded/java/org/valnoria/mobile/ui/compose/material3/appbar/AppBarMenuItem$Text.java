/*
 * Immutable text-only menu entry pairing a text callback with a click action; a null action makes
 * the constructor throw NullPointerException.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarMenuItem$Text implements AppBarMenuItem {
    public final Function0 action;
    public final Function2 text;

    public AppBarMenuItem$Text(Function2 text, Function0 action) {
        action.getClass();
        this.text = text;
        this.action = action;
    }
}
