/*
 * Singleton Kotlin Function1 that never returns: every call throws IllegalStateException whose
 * message appends the argument, so null yields "Unknown screen null".
 */
package org.valnoria.fir.ux.startup;

import kotlin.jvm.functions.Function1;

public final class StartupScreenUnknownScreenProvider implements Function1 {

    public static final StartupScreenUnknownScreenProvider INSTANCE = new StartupScreenUnknownScreenProvider();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        throw new IllegalStateException("Unknown screen " + obj);
    }
}
