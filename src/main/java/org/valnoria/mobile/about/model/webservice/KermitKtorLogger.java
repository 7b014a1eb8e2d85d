/*
 * Adapter that forwards each Ktor client log line to Kermit at info level, with no throwable and
 * the Kermit companion's current tag.
 */
package org.valnoria.mobile.about.model.webservice;

import io.ktor.client.plugins.logging.Logger;

public final class KermitKtorLogger implements Logger {
    public static final KermitKtorLogger INSTANCE = new KermitKtorLogger();

    @Override
    public void log(String str) {
        co.touchlab.kermit.Logger.Companion companion = co.touchlab.kermit.Logger.Companion;
        companion.i(str, null, companion.getTag());
    }
}
