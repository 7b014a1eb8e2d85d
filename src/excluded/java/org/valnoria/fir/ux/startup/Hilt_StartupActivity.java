/*
 * Base activity that builds the activity's dependency component on first use, injects
 * StartupActivity once a context is available, and wraps the default view model factory. onCreate
 * fills the saved-state holder's extras only when the application is itself a component manager
 * and the holder reports invalid, and onDestroy clears those extras.
 */
package org.valnoria.fir.ux.startup;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.logging.Utf8Kt;

public abstract class Hilt_StartupActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_StartupActivity() {
        componentManagerLock = new Object();
        injected = false;
        // Injection runs in the context-available callback, which ComponentActivity fires from
        // onCreate, so fields are set before super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(ComponentActivity activity) {
                Hilt_StartupActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Utf8Kt.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The flag makes repeat calls no-ops, so fields are injected at most once per instance.
        if (!this.injected) {
            this.injected = true;
            StartupActivity_GeneratedInjector injector = (StartupActivity_GeneratedInjector) generatedComponent();
            // The cast throws unless this object is a StartupActivity, so only that subclass can
            // use this base.
            StartupActivity activity = (StartupActivity) this;
            injector.injectStartupActivity(activity);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is assigned only when the application check passes, because the second
        // operand is not evaluated otherwise.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate skipped the assignment, hence the null check.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
