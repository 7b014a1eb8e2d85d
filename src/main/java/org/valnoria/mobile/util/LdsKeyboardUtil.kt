/*
 * Shows and hides the soft keyboard, either by setting the activity window's soft-input state or
 * by calling the input method manager for one specific view.
 */
package org.valnoria.mobile.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LdsKeyboardUtil @Inject constructor(
    private val inputMethodManager: InputMethodManager
) {

    fun hideKeyboard(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    fun hideKeyboardAfterFocus(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Focus is requested at once, but the keyboard is shown 200 ms later, through the view's own
     * context service rather than the injected manager.
     */
    fun showKeyboardAndRequestFocus(view: View) {
        view.requestFocus()
        view.postDelayed({
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, 0)
        }, SHOW_KEYBOARD_DELAY.toLong())
    }

    companion object {
        private const val SHOW_KEYBOARD_DELAY = 200
    }
}
