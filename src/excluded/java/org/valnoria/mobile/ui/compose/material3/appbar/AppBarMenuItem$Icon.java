/*
 * Immutable app-bar menu entry carrying an icon, a click action and a text callback; the
 * constructor throws NullPointerException for a null action but accepts a null icon or text.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarMenuItem$Icon implements AppBarMenuItem {
    public final Function2 text;
    public final Function0 action;
    public final ImageVector imageVector;

    public AppBarMenuItem$Icon(ImageVector imageVector, Function0 action, Function2 text) {
        action.getClass();
        this.imageVector = imageVector;
        this.text = text;
        this.action = action;
    }
}
