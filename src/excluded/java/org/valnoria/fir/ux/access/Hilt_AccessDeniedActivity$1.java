/*
 * Listener that forwards onContextAvailable to inject() on the Hilt_AccessDeniedActivity given at
 * construction, without using the activity argument.
 */
package org.valnoria.fir.ux.access;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AccessDeniedActivity$1 implements OnContextAvailableListener {
    Hilt_AccessDeniedActivity this$0;

    Hilt_AccessDeniedActivity$1(Hilt_AccessDeniedActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onContextAvailable(ComponentActivity activity) {
        this.this$0.inject();
    }
}
