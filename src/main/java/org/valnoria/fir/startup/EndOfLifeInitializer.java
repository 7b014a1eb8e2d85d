/*
 * Wraps the inherited startup work with a wall-clock timer and logs how long it took at Info
 * severity, then returns Unit as the initializer result.
 */
package org.valnoria.fir.startup;

import android.content.Context;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import kotlin.Unit;


public final class EndOfLifeInitializer extends org.valnoria.mobile.about.startup.EndOfLifeInitializer {
    public static final int $stable = org.valnoria.mobile.about.startup.EndOfLifeInitializer.$stable;

    public EndOfLifeInitializer() {
        super();
    }

    @Override
    public final Unit create(Context context) {
        // Throws NullPointerException straight away if the context is null.
        context.getClass();
        long time = System.currentTimeMillis();
        create$1(context);
        // Only the work called between the two clock reads is counted in the logged duration.
        long elapsed = System.currentTimeMillis() - time;
        Logger.Companion logger = Logger.Companion;
        String message = "STARTUP Initializer: EndOfLifeInitializer finished (" + elapsed + "ms)";
        String tag = logger.getTag();
        Severity severity = Severity.Info;
        // Logs only when Info is at or above the configured minimum; with a minimum of Warn the
        // comparison is positive and the message is dropped.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, message);
        }
        return Unit.INSTANCE;
    }
}
