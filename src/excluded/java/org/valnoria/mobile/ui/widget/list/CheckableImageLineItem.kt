/*
 * Turns the action icon into a selection indicator picked from two flags, multiSelectMode and the
 * selected state. Layout attributes set both flags during construction, and any later change to
 * either one recomputes the icon. With autoSelect on, a tap on the action icon flips the selection
 * before the caller's listener runs.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import org.valnoria.mobile.ui.R

/** An image line item whose action icon shows a checkbox or checkmark for its selected state. */
class CheckableImageLineItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageLineItem(context, attrs, defStyleAttr)  {

    var multiSelectMode: Boolean = true
        set(value) {
            field = value
            setSelectableIcon()
        }
    var autoSelect: Boolean = true

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableImageLineItem, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun readAttributes(typedArray: TypedArray) {
        // Assigning through the setter already sets the first icon. The XML default is false, so
        // without the attribute the item shows checkmark circles despite the true initializer.
        multiSelectMode = typedArray.getBoolean(R.styleable.CheckableImageLineItem_multiSelectMode, false)
        autoSelect = typedArray.getBoolean(R.styleable.CheckableImageLineItem_autoSelect, true)
    }

    override fun setOnActionIconClickListener(listener: () -> Unit) {
        actionIconView.setOnClickListener(View.OnClickListener {
            if (autoSelect) {
                // Toggled before listener() so the callback reads the new state; with autoSelect
                // off the callback must set it.
                isSelected = !isSelected
            }

            listener()
        })
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setSelectableIcon()
    }

    /**
     * Ignored because the icon follows only multiSelectMode and isSelected.
     */
    override fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean) {
        // Do nothing
    }

    private fun setSelectableIcon() {
        // Example: multiSelectMode false with selected true gives the filled checkmark circle;
        // true with unselected gives the empty checkbox.
        val iconResId = if (multiSelectMode)
            if (isSelected)
                R.drawable.ic_lds_checkbox_selected_filled_24dp
            else
                R.drawable.ic_lds_checkbox_unselected_24dp
        else
            if (isSelected)
                R.drawable.ic_lds_checkmark_circle_selected_filled_24dp
            else
                R.drawable.ic_lds_checkmark_circle_unselected_24dp

        actionIconResId = iconResId
    }

}
