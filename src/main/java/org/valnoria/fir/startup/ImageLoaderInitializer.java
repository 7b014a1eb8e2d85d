/*
 * An androidx.startup initializer that registers a factory for the app-wide image loader, setting
 * a crossfade of 200 ms on every request by default. The factory builds a loader only when the
 * library asks for one. The time spent registering it is then logged at Info. LoggingInitializer
 * is declared as a dependency, so it is created before this class.
 */
package org.valnoria.fir.startup;

import android.content.Context;

import androidx.startup.Initializer;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequests_androidKt;

import java.util.List;

import kotlin.Unit;
import java.util.Collections;


public final class ImageLoaderInitializer implements Initializer {
    public static final int $stable = 0;

    @Override
    public final Object create(Context context) {
        // Throws NullPointerException here if the context passed in is null.
        context.getClass();
        long time = System.currentTimeMillis();

        SingletonImageLoader.Factory factory = new SingletonImageLoader.Factory() {
            @Override
            public final ImageLoader newImageLoader(Context platformContext) {
                platformContext.getClass();
                // The builder takes the context captured from create, not the platformContext
                // argument, which is only null-checked.
                ImageLoader.Builder builder = new ImageLoader.Builder(context);
                // Crossfade length in milliseconds for the default requests.
                int durationMillis = 200;
                // Crossfade between placeholder and loaded image by default
                ImageRequests_androidKt.crossfade(builder, durationMillis);
                return builder.build();
            }
        };

        // Install the factory unless an image loader has already been created; Coil reports a
        // loader that its own default factory built before this ran.
        SingletonImageLoader.setSafe(factory);

        // The timing covers only registering the factory, because the loader itself is built
        // later, inside newImageLoader.
        long elapsed = System.currentTimeMillis() - time;
        Logger.Companion logger = Logger.Companion;
        String message = "STARTUP Initializer: ImageLoaderInitializer finished (" + elapsed + "ms)";
        String tag = logger.getTag();
        Severity severity = Severity.Info;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, message);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        // Ensures LoggingInitializer has been created before this create runs.
        return Collections.singletonList(LoggingInitializer.class);
    }
}
