package org.valnoria.mobile.ui.bottomnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ashokvarma.bottomnavigation.BottomNavigationBar

/**
 * Class designed to manage fragment transitions and backstack management for when using BottomNavigationBar.
 *
 * ## Responsibilities
 *
 *  - Maintain and update the current fragment on the backstack
 *  - When another tab is reselected, we need to set this in [resetFragment]
 *  - Pop backstack and/or reset fragment to root. See [BottomNavigationResetFragment]
 *  - Push a fragment onto the backstack
 *
 *  @param fragmentManager current [FragmentManager]
 *  @param containerResId id of the container
 */
abstract class BottomNavigationFragmentManager(private val fragmentManager: FragmentManager, private val containerResId: Int) :
        BottomNavigationBar.SimpleOnTabSelectedListener() {

    // track selected position
    private var selectedPosition = -1

    /**
     * Defaults to a no-op. First argument is the unselected tab; second is selectedPosition at
     * that moment, which is -1 before any selection.
     */
    var onNavigatedToItem: (selectedPosition: Int, oldSelectedPosition: Int) -> Unit = { _, _ -> }

    override fun onTabSelected(position: Int) {
        selectedPosition = position
        navigateToItem(position)
    }

    override fun onTabReselected(position: Int) {
        resetNavigation(position)
    }

    override fun onTabUnselected(position: Int) {
        onNavigatedToItem.invoke(position, selectedPosition)
    }

    /**
     * Helper command to push a fragment onto the backstack.
     * Used for when there's a single fragment creating other sub-fragments
     * @param fragment [Fragment] to be pushed on the backstack.
     */
    open fun pushFragment(fragment: Fragment) {
        fragmentManager
                .beginTransaction()
                .replace(containerResId, fragment, null)
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit()
    }

    /**
     * Navigate to the fragment given the [position] and reset the backstack.
     * Note: A common use of this is setting the root fragment.
     * @param position position of the current selected item
     */
    open fun navigateToItem(position: Int) {
        val newFragment = getFragment(position)

        // The pop is queued before the root replace, so it runs first and cannot restore another
        // tab's fragments over the new root.
        clearBackStack()

        // Adds this as the root fragment.
        fragmentManager
                .beginTransaction()
                .replace(containerResId, newFragment, ROOT_FRAGMENT)
                .setReorderingAllowed(true)
                .commit()
    }

    /**
     * Call back fired when the same tab is tapped multiple times.
     * If there is a backstack, clear it out.
     * Otherwise check if the current fragment implements [BottomNavigationResetFragment].
     * If so, reset it back to its root.
     * @param position position of the current selected item
     */
    protected open fun resetNavigation(position: Int) {
        // If there are pushed fragments, reselecting returns to the tab's root instead of
        // resetting it.
        if (fragmentManager.backStackEntryCount > 0) {
            clearBackStack()
        } else {
            // This case should never be called since onTabSelected will get called first
            // Safe keeping to mitigate any mistakes
            val fragment = fragmentManager.findFragmentByTag(ROOT_FRAGMENT)

            // The root fragment resets itself. Any other fragment is rebuilt through
            // navigateToItem.
            if (fragment is BottomNavigationResetFragment) {
                fragment.resetFragment()
                return
            }

            navigateToItem(position)
        }
    }

    // Pop backstack to have only root fragment after bottom nav selected tab hit.
    protected fun clearBackStack() {
        // The root replace is never added to the back stack, so entry 0 is the first pushed
        // fragment.
        val count = fragmentManager.backStackEntryCount
        if (count > 0) {
            // get root backstack entry, this is the first entry in backstack.
            // note - backstack has to have the root insert as it defines the root of the backstack or
            // we will recreate it every time.
            val entry = fragmentManager.getBackStackEntryAt(0)
            // Popping inclusively removes every pushed entry and leaves only the root showing.
            // Like commit, this is queued, not immediate.
            fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }


    /**
     * return the associated fragment for the current [position].
     * @param position position of the current selected item
     */
    abstract fun getFragment(position: Int): Fragment

    companion object {
        /**
         * Declare a root fragment for clearing the backstack
         */
        const val ROOT_FRAGMENT = "ROOT_FRAGMENT"
    }
}
