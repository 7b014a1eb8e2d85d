/*
 * Application base class that owns the application-wide component, builds it lazily through a
 * supplier, and forces its creation in onCreate before the platform's own onCreate runs.
 */
package org.valnoria.fir;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {
    /**
     * The supplier runs only when the manager first needs the component. It builds SingletonC with
     * a context module that wraps this Application, so the component cannot exist before the
     * Application object does.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return new DaggerApp_HiltComponents_SingletonC.Builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Guards onCreate so the component lookup happens at most once for this instance.
     */
    private boolean injected = false;

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            // Builds the singleton component; the app itself has no members to inject
            App_GeneratedInjector injector = (App_GeneratedInjector) generatedComponent();
        }
        super.onCreate();
    }
}
