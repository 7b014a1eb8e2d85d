/*
 * Builds a fixed bottom-navigation tab from an inflated layout and gives its views to the base tab
 * view's fields. The label is shown at full size when selected and scaled down when deselected.
 * select and deselect set that scale and then hand off to the base class. The no-title layout
 * hooks are left empty.
 */
package org.valnoria.mobile.ui.bottomnav.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.valnoria.mobile.ui.core.R

class FixedTabView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTabView(context, attrs, defStyleAttr) {

    private var inactiveLabelScale: Float = 0f

    init {
        paddingTopActive = resources.getDimension(R.dimen.fixed_height_top_padding_active).toInt()
        paddingTopInactive = resources.getDimension(R.dimen.fixed_height_top_padding_inactive).toInt()

        // Ratio of the inactive label dimension to the active one. For example, 12 over 14 gives a
        // scale of about 0.857, while the active state uses 1.
        inactiveLabelScale = resources.getDimension(R.dimen.fixed_label_inactive) / resources.getDimension(R.dimen.fixed_label_active)

        val view = LayoutInflater.from(getContext()).inflate(R.layout.fixed_bottom_sheet_item, this, true)
        containerView = view.findViewById(R.id.fixed_bottom_navigation_container)
        labelView = view.findViewById(R.id.fixed_bottom_navigation_title)
        iconView = view.findViewById(R.id.fixed_bottom_navigation_icon)
        iconContainerView = view.findViewById(R.id.fixed_bottom_navigation_icon_container)
        badgeView = view.findViewById(R.id.fixed_bottom_navigation_badge)

        // Starts the label at the inactive scale, as before any selection.
        setLabelScale(inactiveLabelScale)
    }

    override fun select(setActiveColor: Boolean) {
        setLabelScale(1f)
        super.select(setActiveColor)
    }

    override fun deselect(setActiveColor: Boolean) {
        setLabelScale(inactiveLabelScale)
        super.deselect(setActiveColor)
    }

    private fun setLabelScale(scale: Float) {
        labelView?.scaleX = scale
        labelView?.scaleY = scale
    }

    /**
     * Empty overrides, so the layout params passed in are left unchanged when there is no title.
     */
    override fun setNoTitleIconContainerParams(layoutParams: FrameLayout.LayoutParams) {
    }

    override fun setNoTitleIconParams(layoutParams: FrameLayout.LayoutParams) {
    }
}
