package org.koin.androix.startup;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import kotlin.collections.EmptyList;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.KoinApplicationAlreadyStartedException;
import org.valnoria.fir.App;
import org.valnoria.fir.App$$ExternalSyntheticLambda0;

public final class KoinInitializer implements Initializer {
    @Override // androidx.startup.Initializer
    public final Object create(Context context) throws InstanceCreationException,
            KoinApplicationAlreadyStartedException {
        // Startup only proceeds when the context is the App class, because the declaration lambda
        // needs the App instance.
        if (context instanceof App) {
            App app = (App) context;
            App$$ExternalSyntheticLambda0 appDeclaration = new App$$ExternalSyntheticLambda0(0, app);
            KoinApplication koinApplication;
            // Only one Koin application may be registered globally
            synchronized (GlobalContext.INSTANCE) {
                koinApplication = new KoinApplication();
                // A second start fails here before anything is declared, so the first application
                // stays in place.
                if (GlobalContext._koin != null) {
                    throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
                }
                // The global is set before the declaration runs, and eager instances are created
                // only after every module is declared.
                GlobalContext._koin = koinApplication.koin;
                appDeclaration.invoke(koinApplication);
                koinApplication.koin.createEagerInstances();
            }
            return koinApplication.koin;
        }
        // Any other context reports this message and yields no Koin instance.
        _UtilJvmKt$$ExternalSyntheticLambda0.m$3("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.");
        return null;
    }

    @Override // androidx.startup.Initializer
    public final List dependencies() {
        return EmptyList.INSTANCE;
    }
}
