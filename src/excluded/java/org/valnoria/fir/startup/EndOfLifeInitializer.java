package org.valnoria.fir.startup;

import android.content.Context;

import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import kotlin.Unit;

public final class EndOfLifeInitializer extends org.valnoria.mobile.about.startup.EndOfLifeInitializer {
    public static final int $stable = org.valnoria.mobile.about.startup.EndOfLifeInitializer.$stable;

    public EndOfLifeInitializer() {
        super(0);
    }

    @Override
    public final Object create(Context context) {
        // Throws NullPointerException at once if context is null, before any work runs.
        context.getClass();
        // Wall-clock timing wraps only the create$1 call, so the logged figure covers that work
        // alone.
        long time = System.currentTimeMillis();
        create$1(context);
        long elapsed = System.currentTimeMillis() - time;
        Logger$Companion logger = Logger$Companion.Companion_2;
        String message = "STARTUP Initializer: EndOfLifeInitializer finished (" + elapsed + "ms)";
        String tag = DefaultsJVMKt.internalDefaultTag;
        Severity severity = Severity.Info;
        // Logs only when the configured minimum severity is Info or lower.
        if (logger.config._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, tag, message, null);
        }
        return Unit.INSTANCE;
    }
}
