/*
 * Builds MaterialDialogs from the fragment's context. The caller configures the supplied Builder
 * and may return null to build nothing, and both functions also return null when the fragment has
 * no context.
 */
package org.valnoria.fir.ui.fragment

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.Builder

import org.valnoria.fir.ui.widget.LifecycleMaterialDialog
import org.valnoria.fir.ui.widget.buildForLifeCycle

fun Fragment.createDialog(block: (Builder) -> Builder?) : MaterialDialog? = context?.let {
    block(Builder(it))?.build()
}

fun Fragment.createLifecycleDialog(block: (Builder) -> Builder?) : LifecycleMaterialDialog? = context?.let {
    block(Builder(it))?.buildForLifeCycle()
}
