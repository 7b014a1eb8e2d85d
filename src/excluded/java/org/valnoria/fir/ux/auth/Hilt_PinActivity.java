/*
 * Adds dependency injection to PinActivity. The constructor registers a context-available listener
 * that calls inject, and inject injects this activity once through the component of a lazily
 * created ActivityComponentManager. On create, if the application also implements
 * GeneratedComponentManager, the manager's SavedStateHandleHolder gets default view-model creation
 * extras when it is invalid, and on destroy those extras are cleared. View-model factories come
 * from Utf8Kt.getActivityFactory applied to the superclass default.
 */
package org.valnoria.fir.ux.auth;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.logging.Utf8Kt;

public abstract class Hilt_PinActivity extends org.valnoria.ldsaccount.ux.pin.PinActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first null check in componentManager sees a fully published
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public final void inject() {
    if (!injected) {
      injected = true;
      ((PinActivity_GeneratedInjector) generatedComponent()).injectPinActivity((PinActivity) this);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Utf8Kt.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is null when the application was not a GeneratedComponentManager, because
    // onCreate then never assigned it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.extras = null;
    }
  }

  public Hilt_PinActivity() {
    super();
    addOnContextAvailableListener(new Hilt_PinActivity$1((PinActivity) this));
  }
}
