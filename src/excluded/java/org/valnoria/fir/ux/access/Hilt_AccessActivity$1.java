/*
 * Listener that calls inject() on its owning activity once a context becomes available, and
 * ignores the activity argument it receives.
 */
package org.valnoria.fir.ux.access;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AccessActivity$1 implements OnContextAvailableListener {
    final Hilt_AccessActivity this$0;

    public Hilt_AccessActivity$1(AccessActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onContextAvailable(ComponentActivity activity) {
        this.this$0.inject();
    }
}
