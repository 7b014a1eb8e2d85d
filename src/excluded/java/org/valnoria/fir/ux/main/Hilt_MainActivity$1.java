/*
 * Listener that triggers member injection of the activity once a context becomes available; the
 * Hilt_MainActivity constructor registers it.
 */
package org.valnoria.fir.ux.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  final Hilt_MainActivity hiltMainActivity;

  public Hilt_MainActivity$1(MainActivity hiltMainActivity) {
    this.hiltMainActivity = hiltMainActivity;
  }

  @Override
  public final void onContextAvailable(ComponentActivity activity) {
    // inject() guards itself with a flag, so repeated callbacks inject only once.
    hiltMainActivity.inject();
  }
}
