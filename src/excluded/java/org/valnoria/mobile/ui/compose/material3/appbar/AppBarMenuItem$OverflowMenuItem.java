/*
 * Immutable overflow-menu entry with a click action, a text callback and a trailing icon.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarMenuItem$OverflowMenuItem implements AppBarMenuItem {
    public final Function0 action;
    public final Function2 text;
    public final ImageVector trailingIcon;

    public AppBarMenuItem$OverflowMenuItem(ImageVector trailingIcon, Function0 action, Function2 text) {
        // getClass() is called only to throw NullPointerException when action is null;
        // trailingIcon and text are stored without a check.
        action.getClass();
        this.text = text;
        this.trailingIcon = trailingIcon;
        this.action = action;
    }
}
