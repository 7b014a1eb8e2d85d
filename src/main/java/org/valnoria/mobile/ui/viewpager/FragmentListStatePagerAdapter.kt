/*
 * Same position-to-Fragment bookkeeping as FragmentListPagerAdapter, built on
 * FragmentStatePagerAdapter. getFragment only finds positions between instantiateItem and
 * destroyItem; otherwise it returns null.
 */
package org.valnoria.mobile.ui.viewpager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentListStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            fragments.put(position, obj)
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropping the entry here stops getFragment from handing out a fragment that the base
        // class is removing.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): Fragment? {
        return fragments.get(position)
    }
}
