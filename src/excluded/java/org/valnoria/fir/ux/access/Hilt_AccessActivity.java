/*
 * Base activity that owns a lazily created ActivityComponentManager, exposes that manager's
 * component, and calls inject() through a context-available listener added in the constructor.
 * inject() runs its body only once, guarded by the injected flag. In onCreate it fetches the
 * SavedStateHandleHolder from the component manager, but only when the Application implements
 * GeneratedComponentManager; it fills the holder's extras if the holder reports itself invalid,
 * and onDestroy clears those extras.
 */
package org.valnoria.fir.ux.access;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.logging.Utf8Kt;

public abstract class Hilt_AccessActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that the unlocked null check in componentManager() sees a fully
     * published manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_AccessActivity() {
        addOnContextAvailableListener(new Hilt_AccessActivity$1((AccessActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        return Utf8Kt.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated injector has no members to inject into this activity
            AccessActivity_GeneratedInjector injector = (AccessActivity_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the Application is not a GeneratedComponentManager, and this
        // check avoids a NullPointerException in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
