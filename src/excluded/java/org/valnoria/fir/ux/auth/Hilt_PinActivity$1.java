package org.valnoria.fir.ux.auth;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity as soon as its context becomes available
class Hilt_PinActivity$1 implements OnContextAvailableListener {
  final Hilt_PinActivity owner;

  public Hilt_PinActivity$1(
      PinActivity mOwner) {
    owner = mOwner;
  }

  @Override
  public final void onContextAvailable(ComponentActivity context) {
    // Delegates to inject, which ignores repeat calls, so firing more than once does no harm.
    owner.inject();
  }
}
