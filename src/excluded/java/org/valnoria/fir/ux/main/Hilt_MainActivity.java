/*
 * Base activity that connects MainActivity to Hilt: it lazily builds one ActivityComponentManager,
 * injects the activity when its context becomes available, and routes view-model creation through
 * a Hilt-aware factory. The constructor registers the listener, whose callback calls inject(),
 * which casts the component to MainActivity_GeneratedInjector. onCreate fetches the
 * SavedStateHandleHolder, and onDestroy clears its extras.
 */
package org.valnoria.fir.ux.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.logging.Utf8Kt;

import org.valnoria.fir.ui.activity.OAuthManagedActivity;

public abstract class Hilt_MainActivity extends OAuthManagedActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that the double-checked lock in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    // The cast requires the concrete subclass to be MainActivity; any other subclass fails here
    // with ClassCastException.
    addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
  }

  public final ActivityComponentManager componentManager() {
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
    // Wraps the superclass factory through Utf8Kt.getActivityFactory, so view models are created
    // by the returned factory.
    return Utf8Kt.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    // The flag makes injection run at most once, even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(((MainActivity) this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application is a Hilt component holder; otherwise the
    // field stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is filled with the activity's default view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Read once into a local; it is null when onCreate did not fetch a holder.
    SavedStateHandleHolder holder = this.savedStateHandleHolder;
    if (holder != null) {
      holder.extras = null;
    }
  }
}
