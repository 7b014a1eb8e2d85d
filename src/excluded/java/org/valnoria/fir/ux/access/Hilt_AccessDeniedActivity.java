/*
 * AppCompatActivity base that lazily builds one ActivityComponentManager, exposes its component,
 * and marks itself injected on the first inject() call. During onCreate it takes the
 * SavedStateHandleHolder from the manager only if the Application implements
 * GeneratedComponentManager, and fills the holder's extras when the holder reports itself invalid.
 * onDestroy sets those extras back to null.
 */
package org.valnoria.fir.ux.access;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.logging.Utf8Kt;

public abstract class Hilt_AccessDeniedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private Object componentManagerLock = new Object();

    /**
     * Starts as false, so the first inject() call runs its body and later calls do nothing.
     */
    private boolean injected;

    private SavedStateHandleHolder savedStateHandleHolder;

    public final ActivityComponentManager componentManager() {
        // Checked once without the lock and again inside it, so concurrent callers end up sharing
        // one manager.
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
            AccessDeniedActivity_GeneratedInjector injector = (AccessDeniedActivity_GeneratedInjector) generatedComponent();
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
        // The holder is still null when onCreate skipped the holder lookup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
