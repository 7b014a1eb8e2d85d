/*
 * Extends FragmentPagerAdapter to remember which Fragment sits at each position. instantiateItem
 * records whatever Fragment the base class returns, and destroyItem drops it, so getFragment
 * returns null for any position not currently instantiated.
 */
package org.valnoria.mobile.ui.viewpager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class FragmentListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            fragments.put(position, obj)
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The entry is removed before super runs, so the map never outlives the base class's
        // teardown of that position.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): Fragment? {
        return fragments.get(position)
    }
}
