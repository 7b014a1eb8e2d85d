/*
 * Turns the HTTP log level from the dev info requested for the application into a Ktor LogLevel by
 * matching enum constant names.
 */
package org.valnoria.fir.util;

import android.app.Application;

import io.ktor.client.plugins.logging.LogLevel;

import org.valnoria.dev.library.DevInfoDto;
import org.valnoria.dev.library.MobileDevUtil;

public final class MobileDevUtilWrapper {
    public static final int $stable = 8;
    private final Application application;

    public MobileDevUtilWrapper(Application application) {
        this.application = application;
    }

    // Falls back to NONE when no dev info is available or the level name is unknown
    public final LogLevel getLogLevel() {
        // Dev info is fetched on every call and never cached, so a change shows up the next time
        // this method runs.
        DevInfoDto devInfo = MobileDevUtil.INSTANCE.requestDevInfo(this.application);
        if (devInfo == null) {
            return LogLevel.NONE;
        }
        // Matching is by exact name: HEADERS maps to LogLevel.HEADERS, while a name Ktor lacks
        // throws and is caught below.
        String name = devInfo.getHttpLogLevel().name();
        if (name != null) {
            try {
                return LogLevel.valueOf(name);
            } catch (IllegalArgumentException e) {
                return LogLevel.NONE;
            }
        }
        return LogLevel.NONE;
    }
}
