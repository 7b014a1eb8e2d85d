/*
 * A ViewPager whose swiping can be switched off through the locked property or the locked XML
 * attribute. While locked, touches are neither handled nor intercepted, and the one-argument
 * setCurrentItem jumps without the smooth-scroll animation.
 */
package org.valnoria.mobile.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import org.valnoria.mobile.ui.core.R

/**
 * Supports swipe locking and swipe transitions
 */
class LockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var locked = false

    init {
        // recycle sits in finally, so the TypedArray is released even if reading throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LockableViewPager, 0, 0)
        try {
            locked = a.getBoolean(R.styleable.LockableViewPager_locked, false)
        }
        finally {
            a.recycle()
        }
    }

    override fun setCurrentItem(item: Int) {
        // Only this overload is redirected; a direct setCurrentItem(item, true) still animates
        // while locked.
        super.setCurrentItem(item, !locked)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !locked && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Refusing interception while locked lets child views still receive their touches.
        return !locked && super.onInterceptTouchEvent(event)
    }
}
