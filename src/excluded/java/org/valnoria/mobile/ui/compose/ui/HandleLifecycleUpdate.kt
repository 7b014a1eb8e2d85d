package org.valnoria.mobile.ui.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Handle lifecycle update
 *
 * Recomposes [HandleLifecycle] with the captured [onEvent] and the changed flags
 * recorded when this update was created; the passed-in changed value is ignored.
 */
internal class HandleLifecycleUpdate(
    val onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
    val updateChangedFlags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0 is set on the recorded flags, which Compose reads as a forced call, so the
        // restarted HandleLifecycle runs instead of skipping.
        HandleLifecycle(
            onEvent,
            composer,
            Updater.updateChangedFlags(updateChangedFlags or 1)
        )
    }
}
