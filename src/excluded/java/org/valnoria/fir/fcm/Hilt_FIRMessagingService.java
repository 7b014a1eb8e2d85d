/*
 * Base service that wires dependency injection into FIRMessagingService. onCreate injects the
 * instance through the component, which generatedComponent() creates on first use and then caches.
 * Injection runs before super.onCreate().
 */
package org.valnoria.fir.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FIRMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();
  private volatile ServiceComponentManager componentManager;
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The injected flag makes later onCreate calls skip injection; the casts assume this object is
    // a FIRMessagingService and the component implements the injector interface.
    if (!this.injected) {
      this.injected = true;
      ((FIRMessagingService_GeneratedInjector) this.generatedComponent()).injectFIRMessagingService((FIRMessagingService) this);
    }

    super.onCreate();
  }
}
