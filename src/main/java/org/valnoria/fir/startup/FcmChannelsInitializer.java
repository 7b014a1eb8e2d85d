/*
 * An androidx.startup initializer that runs the notification channel check with the application
 * context, times it, and logs the duration at Info. Because of its declared dependency, the
 * library runs LoggingInitializer first.
 */
package org.valnoria.fir.startup;

import android.content.Context;

import androidx.startup.Initializer;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import java.util.List;

import kotlin.Unit;
import java.util.Collections;

import org.valnoria.fir.fcm.FCMChannels;

public final class FcmChannelsInitializer implements Initializer {
    public static final int $stable = 0;

    @Override
    public final Object create(Context context) {
        // A null context fails here with NullPointerException before any timing starts.
        context.getClass();
        long time = System.currentTimeMillis();
        FCMChannels.INSTANCE.verifyChannels(context);
        long elapsed = System.currentTimeMillis() - time;
        Logger.Companion logger = Logger.Companion;
        String message = "STARTUP Initializer: FcmChannelsInitializer finished (" + elapsed + "ms)";
        String tag = logger.getTag();
        Severity severity = Severity.Info;
        // The message is built even when this check later discards it for a minimum severity above
        // Info.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, message);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        // androidx.startup creates every listed initializer before calling create here, so a cycle
        // in these lists would fail at startup.
        return Collections.singletonList(LoggingInitializer.class);
    }
}
