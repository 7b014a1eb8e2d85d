package org.valnoria.fir.ui.fragment

import android.os.Bundle

/**
 * Fragment navigation and toolbar operations of a container that holds fragments.
 *
 * @see BackInterruptFragment
 */
interface MultiFragmentContainer {

    fun popFragment()

    fun setToolbarVisible(visible: Boolean)

    /**
     * args defaults to null, so callers may pass only the fragment class.
     */
    fun addFragment(fragmentClass: Class<*>, args: Bundle? = null)

    fun superOnBack()

    fun forceOnBackPressed()
}
