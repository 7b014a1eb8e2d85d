/*
 * A ViewPager that never reacts to touch: both touch handlers return false, so swipes neither
 * start nor get intercepted from children. The one-argument setCurrentItem switches pages without
 * animation.
 */
package org.valnoria.mobile.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Disables swiping and switches pages without transitions.
 */
@Deprecated("Use LockableViewPager", ReplaceWith("LockableViewPager", "org.valnoria.mobile.ui.viewpager.LockableViewPager"))
open class ViewSwitcher(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
