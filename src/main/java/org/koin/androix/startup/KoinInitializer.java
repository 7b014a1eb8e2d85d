package org.koin.androix.startup;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import kotlin.collections.EmptyList;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.valnoria.fir.App;
import org.valnoria.fir.AppKoinConfiguration;

public final class KoinInitializer implements Initializer {
    @Override // androidx.startup.Initializer
    public final Object create(Context context) {
        // Startup only proceeds when the context is the App class, because the declaration lambda
        // needs the App instance.
        if (context instanceof App) {
            App app = (App) context;
            AppKoinConfiguration appDeclaration = new AppKoinConfiguration(app);
            KoinApplication koinApplication;
            // Only one Koin application may be registered globally
            synchronized (GlobalContext.INSTANCE) {
                koinApplication = KoinApplication.Companion.init();
                // A second start fails here (KoinApplicationAlreadyStartedException) before anything
                // is declared, so the first application stays in place. The global is set before
                // the declaration runs, and eager instances are created only after every module is
                // declared.
                GlobalContext.INSTANCE.startKoin(koinApplication);
                appDeclaration.invoke(koinApplication);
                koinApplication.getKoin().createEagerInstances();
            }
            return koinApplication.getKoin();
        }
        // Any other context fails with this message and yields no Koin instance.
        throw new IllegalStateException("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.");
    }

    @Override // androidx.startup.Initializer
    public final List dependencies() {
        return EmptyList.INSTANCE;
    }
}
