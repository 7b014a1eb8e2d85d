package org.valnoria.mobile.about.model.webservice;

import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import io.ktor.client.plugins.logging.Logger;

/**
 * Sends Ktor client log lines to Kermit, always at info severity and under the default tag.
 */
public final class KermitKtorLogger implements Logger {
    public static final KermitKtorLogger INSTANCE = new KermitKtorLogger();

    @Override
    public void log(String str) {
        Logger$Companion companion = Logger$Companion.Companion_2;
        String tag = DefaultsJVMKt.internalDefaultTag;
        Severity severity = Severity.Info;
        // Only forward the message when the configured minimum severity allows info messages
        if (companion.config._minSeverity.compareTo(severity) <= 0) {
            companion.processLog(severity, tag, str, null);
        }
    }
}
