/*
 * Wraps a MaterialDialog so it follows an Android lifecycle. show(LifecycleOwner) registers the
 * dialog as an observer of that owner and then displays it; after that, a stop event dismisses it
 * unless dismissOnStop is false, and a destroy event always dismisses it.
 */
package org.valnoria.fir.ui.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.DeprecationLevel

class LifecycleMaterialDialog(builder: MaterialDialog.Builder) : MaterialDialog(builder), LifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Read at each ON_STOP event; set it to false to keep the dialog open across a stop.
     */
    var dismissOnStop: Boolean = true

    @Deprecated(
        "Use the show(LifecycleOwner) method when using LifecycleMaterialDialog",
        level = DeprecationLevel.ERROR
    )
    override fun show() {
        check(false) { "Use the show(LifecycleOwner) method when using LifecycleMaterialDialog" }
    }

    fun show(lifecycle: LifecycleOwner) {
        this.lifecycleOwner = lifecycle
        this.lifecycleOwner?.lifecycle?.addObserver(this)
        // Calls MaterialDialog.show directly, so the throwing no-argument override is bypassed.
        super.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        if (isShowing && dismissOnStop)
            dismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        if (isShowing)
            dismiss()
    }

}

fun MaterialDialog.Builder.buildForLifeCycle() = LifecycleMaterialDialog(this)
