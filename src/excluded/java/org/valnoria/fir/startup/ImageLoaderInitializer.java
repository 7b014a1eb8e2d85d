package org.valnoria.fir.startup;

import android.content.Context;

import androidx.startup.Initializer;

import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import coil3.Extras;
import coil3.Extras$Builder;
import coil3.Extras$Key;
import coil3.ImageLoader$Builder;
import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoader$Factory;
import coil3.SingletonImageLoaderKt;
import coil3.SingletonImageLoaderKt$$ExternalSyntheticLambda0;
import coil3.request.ImageRequestsKt;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition$Factory;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.uuid.Uuid$Companion;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class ImageLoaderInitializer implements Initializer {
    public static final int $stable = 0;

    @Override
    public final Object create(Context context) {
        context.getClass();
        long time = System.currentTimeMillis();

        // Coil calls this factory only when the singleton loader is first requested, not during
        // startup.
        SingletonImageLoader$Factory factory = new SingletonImageLoader$Factory() {
            @Override
            public final RealImageLoader newImageLoader(Context platformContext) {
                platformContext.getClass();
                // The builder takes the outer context captured from create, not the
                // platformContext argument.
                ImageLoader$Builder builder = new ImageLoader$Builder(context);
                Extras$Key transformationsKey = ImageRequestsKt.transformationsKey;
                Extras$Key transitionFactoryKey = ImageRequests_androidKt.transitionFactoryKey;
                // Crossfade length in milliseconds, used as the default transition for every
                // request.
                int durationMillis = 200;
                Extras$Builder extrasBuilder = (Extras$Builder) builder.extras;
                // Crossfade between placeholder and loaded image by default
                extrasBuilder.data.put(ImageRequests_androidKt.transitionFactoryKey, new CrossfadeTransition$Factory(durationMillis));
                return builder.build();
            }
        };

        // Install the factory unless an image loader has already been created
        AtomicReference reference = SingletonImageLoader.reference;
        Object current = reference.get();
        // A loader already built is kept as is; no factory is installed over it.
        if (current instanceof RealImageLoader) {
            RealImageLoader loader = (RealImageLoader) current;
            SingletonImageLoaderKt$$ExternalSyntheticLambda0 defaultFactory = SingletonImageLoaderKt.DefaultSingletonImageLoaderFactory;
            Extras extras = loader.options.defaults.extras;
            Extras$Key defaultKey = SingletonImageLoaderKt.DefaultSingletonImageLoaderKey;
            // The default key marks a loader built by Coil's own factory. That means it was
            // fetched before this ran, so the message is reported and null is returned without the
            // timing log.
            if (extras.data.get(defaultKey) != null) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$3("The singleton image loader has already been created. This indicates that 'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is called before any Coil API usages (e.g. `load`, `AsyncImage`, `rememberAsyncImagePainter`, etc.).");
                return null;
            }
        } else {
            // Retries only while the reference still holds the value read above. If another thread
            // stores something else first, that value stays and this factory is dropped.
            while (!reference.compareAndSet(current, factory) && reference.get() == current) {}
        }

        long elapsed = System.currentTimeMillis() - time;
        Logger$Companion logger = Logger$Companion.Companion_2;
        String message = "STARTUP Initializer: ImageLoaderInitializer finished (" + elapsed + "ms)";
        String tag = DefaultsJVMKt.internalDefaultTag;
        Severity severity = Severity.Info;
        if (logger.config._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, tag, message, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        // androidx.startup runs LoggingInitializer first, so logging is set up before this logs.
        return Uuid$Companion.listOf(LoggingInitializer.class);
    }
}
