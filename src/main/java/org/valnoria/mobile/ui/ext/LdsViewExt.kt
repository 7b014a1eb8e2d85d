/*
 * Kotlin extensions on View and ViewGroup for visibility, relative padding, background, child
 * iteration, inflation and layout callbacks. Most are marked deprecated in favour of Android KTX
 * equivalents. Each is a thin wrapper over platform View and LayoutInflater calls. The two layout
 * helpers register an OnLayoutChangeListener that removes itself on its first callback and then
 * runs the action.
 */
package org.valnoria.mobile.ui.ext

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

@Deprecated("Use Android KTX isVisible", ReplaceWith("isVisible = ", "androidx.core.view.isVisible"))
fun <T : View> T.setVisible(visible: Boolean, invisibilityMode: Int = View.GONE) {
    // The hidden state is whatever invisibilityMode holds. Passing View.INVISIBLE keeps the view's
    // layout space, and the default GONE frees it.
    visibility = when (visible) {
        true -> View.VISIBLE
        false -> invisibilityMode
    }
}

@Deprecated("call setBackground() directly", ReplaceWith("background = "))
fun <T : View> T.setBackgroundCompat(drawable: Drawable) {
    background = drawable
}

@Deprecated("Use Android KTX ViewGroup.children()", ReplaceWith("ViewGroup.children()"))
inline fun ViewGroup.forEachChild(block: (View) -> Unit) {
    for (i in 0 until childCount) {
        block(getChildAt(i))
    }
}

fun ViewGroup.inflate(res: Int, attachToParent: Boolean = false): View {
    // The inflated view takes this group's layout params. With attachToParent true, LayoutInflater
    // returns this group rather than the new child.
    return LayoutInflater.from(this.context).inflate(res, this, attachToParent)
}

fun ViewGroup.inflater(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

@Deprecated("Use Android KTX isVisible", ReplaceWith("isVisible", "androidx.core.view.isVisible"))
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Setting false always hides with GONE, never INVISIBLE.
        visibility = if (value) View.VISIBLE else View.GONE
    }

@Deprecated("Use Android KTX isInvisible", ReplaceWith("isInvisible", "androidx.core.view.isInvisible"))
var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        // Setting false makes the view VISIBLE, so clearing this flag on a GONE view shows it.
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

@Deprecated("Use Android KTX isGone", ReplaceWith("isGone", "androidx.core.view.isGone"))
var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        // Setting false forces VISIBLE, so clearing it on an INVISIBLE view also shows that view.
        visibility = if (value) View.GONE else View.VISIBLE
    }

@Deprecated("Use Android KTX updatePaddingRelative", ReplaceWith("updatePaddingRelative", "androidx.core.view.updatePaddingRelative"))
fun View.updatePaddingRelative(
        start: Int = paddingStart,
        top: Int = paddingTop,
        end: Int = paddingEnd,
        bottom: Int = paddingBottom) {
    // The defaults read the current relative padding, so only the named sides change. For example,
    // updatePaddingRelative(top = 8) keeps start, end and bottom.
    setPaddingRelative(start, top, end, bottom)
}

@Deprecated("Use Android KTX doOnNextLayout", ReplaceWith("doOnNextLayout", "androidx.core.view.doOnNextLayout"))
inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removing the listener before calling action means the action runs once, even if it
            // triggers another layout pass.
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

@Deprecated("Use Android KTX doOnLayout", ReplaceWith("doOnLayout", "androidx.core.view.doOnLayout"))
inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    // The action runs synchronously only when the view has been laid out and has no pending layout
    // request. Otherwise it waits for the next layout change.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}
