/*
 * Koin logger whose behaviour is chosen by classId. A classId of 0 drops every message, and any
 * other value writes the message to Logcat under the tag "[Koin]".
 */
package org.koin.core.logger;

import android.util.Log;

public final class EmptyLogger extends Logger {
    /**
     * Set once in the constructor. Only 0 is tested, so every other value selects the Logcat
     * branch.
     */
    public final int classId;

    public EmptyLogger(int i) {
        this.classId = i;
    }

    @Override // org.koin.core.logger.Logger
    public final void display(Level level, String str) {
        switch (this.classId) {
            case 0:
                // Empty logger: discards all messages
                break;
            default:
                // Android logger: maps the level to the matching Logcat priority
                switch (level.ordinal()) {
                    case 0:
                        Log.d("[Koin]", str);
                        break;
                    case 1:
                        Log.i("[Koin]", str);
                        break;
                    case 2:
                        Log.w("[Koin]", str);
                        break;
                    // Any ordinal past 2 goes to error priority, as do levels added after the
                    // first three.
                    default:
                        Log.e("[Koin]", str);
                        break;
                }
                break;
        }
    }

    private final void displayEmpty(Level level, String str) {
    }
}
