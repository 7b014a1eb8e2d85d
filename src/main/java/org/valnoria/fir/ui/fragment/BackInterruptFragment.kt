package org.valnoria.fir.ui.fragment

/**
 * Implementing BackInterruptFragment lets this Fragment handle its own back.
 * Returns false by default.
 *
 * @see MultiFragmentContainer
 */
interface BackInterruptFragment {
    /**
     * The default of false leaves the back press to the container.
     */
    fun onBackInterrupt(): Boolean = false
}
