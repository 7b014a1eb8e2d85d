/*
 * Base fragment that inflates a subclass's layout, updates the activity title and a resume hook
 * whenever it becomes visible, and forwards container navigation calls to its host activity.
 * onCreateView inflates layoutResourceId, and onViewCreated then calls onPostCreateView for
 * subclass setup. onStart, onResume and onHiddenChanged(false) each call fragmentResumed and then
 * set the title, which defaults to null. Every forwarding method throws IllegalStateException when
 * the activity is not a MultiFragmentContainer, so these methods need an attached host of that
 * type.
 */
package org.valnoria.fir.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import org.valnoria.fir.R
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.fragment.LiveDataObserverFragment

/**
 * Extends from [LiveDataObserverFragment] and forwards the [MultiFragmentContainer] calls
 * to the parent activity
 *
 * @see LiveDataObserverFragment
 * @see MultiFragmentContainer
 */
abstract class MultiBaseFragment : LiveDataObserverFragment(), MultiFragmentContainer, BackInterruptFragment {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view itself. The
        // result of the super call is discarded.
        return inflater.inflate(layoutResourceId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPostCreateView()
    }

    protected open fun onPostCreateView() {}

    override fun onStart() {
        super.onStart()
        // A normal start reaches both onStart and onResume, so fragmentResumed runs at least
        // twice, and overrides must tolerate repeated calls.
        fragmentResumed()
        activity?.title = activityTitle
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hide/show transactions do not trigger onResume, so the hook and title are refreshed here
        // when the fragment is shown again.
        if (!hidden) {
            fragmentResumed()
            activity?.title = activityTitle
        }
    }

    override fun onResume() {
        super.onResume()
        fragmentResumed()
        activity?.title = activityTitle
    }

    open fun fragmentResumed() {}

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.let {
            // Throws IllegalStateException with this message if the fragment is detached when the
            // menu is built.
            val fragmentContext = checkNotNull(context) { "context is required but was null" }
            LdsDrawableUtil.tintAllMenuIcons(it, ContextCompat.getColor(fragmentContext, R.color.accent))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Layout resource id inflated in onCreateView
     */
    protected abstract val layoutResourceId: Int

    /**
     * Title set on the activity when this fragment is shown
     */
    protected open val activityTitle: String?
        get() = null

    /**
     * The safe cast yields null for any other activity type, which makes the elvis throw instead
     * of silently doing nothing.
     */
    override fun popFragment() {
        (activity as? MultiFragmentContainer)?.popFragment() ?: throw IllegalStateException(MULTI_CONTAINER_EXCEPTION)
    }

    override fun setToolbarVisible(visible: Boolean) {
        (activity as? MultiFragmentContainer)?.setToolbarVisible(visible) ?: throw IllegalStateException(MULTI_CONTAINER_EXCEPTION)
    }

    override fun addFragment(fragmentClass: Class<*>, args: Bundle?) {
        (activity as? MultiFragmentContainer)?.addFragment(fragmentClass, args) ?: throw IllegalStateException(MULTI_CONTAINER_EXCEPTION)
    }

    override fun superOnBack() {
        (activity as? MultiFragmentContainer)?.superOnBack() ?: throw IllegalStateException(MULTI_CONTAINER_EXCEPTION)
    }

    override fun forceOnBackPressed() {
        (activity as? MultiFragmentContainer)?.forceOnBackPressed() ?: throw IllegalStateException(MULTI_CONTAINER_EXCEPTION)
    }

    companion object {
        private const val MULTI_CONTAINER_EXCEPTION = "This method can only be used if the parent activity is a MultiFragmentContainer"
    }
}
