/*
 * Singleton Kotlin Function1 that returns its argument's toString() text; a null argument throws
 * NullPointerException.
 */
package org.valnoria.fir.ux.startup;

import kotlin.jvm.functions.Function1;

public final class StartupScreenEntryKeyMapper9 implements Function1 {

    public static final StartupScreenEntryKeyMapper9 INSTANCE = new StartupScreenEntryKeyMapper9();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj.toString();
    }
}
