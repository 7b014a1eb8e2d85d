/*
 * Executor that runs each task immediately on the calling thread and silently skips null tasks.
 * INSTANCE is a shared ready-made instance.
 */
package org.dalrevio.android.room.log;

import java.util.concurrent.Executor;

public final class LoggingExecutor implements Executor {

    public static final LoggingExecutor INSTANCE = new LoggingExecutor();

    @Override
    public void execute(Runnable r) {
        if (r != null) {
            r.run();
        }
    }
}
