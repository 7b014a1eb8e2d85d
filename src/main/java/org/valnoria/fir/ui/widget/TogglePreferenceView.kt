/*
 * A row with a title, an optional subtitle and a switch, built by inflating a layout into this
 * frame and filling both texts from XML attributes. Switch changes reach callers through
 * onCheckChanged.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.annotation.StringRes

import org.valnoria.fir.R
import org.valnoria.mobile.ui.ext.setVisible

class TogglePreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once, on first access, so it needs the layout inflated in init; the !!
     * throws if that layout lacks the id.
     */
    val titleTextView: TextView by lazy { findViewById<TextView>(org.valnoria.ldsaccount.R.id.titleTextView)!! }
    val subtitleTextView: TextView by lazy { findViewById<TextView>(org.valnoria.ldsaccount.R.id.subtitleTextView)!! }
    val toggleSwitch: Switch by lazy { findViewById<Switch>(R.id.toggleSwitch)!! }

    /**
     * Called with the new state whenever the switch state changes, including changes made through
     * setChecked; null means changes go unreported.
     */
    var onCheckChanged: ((isChecked: Boolean) -> Unit)? = null

    init {
        // Must run before readAttributes, because the setters it calls go through the lazy views.
        LayoutInflater.from(context).inflate(R.layout.item_preference_toggle_widget, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.TogglePreferenceView, defStyleAttr, 0).apply {
            try {
                readAttributes(this)
            } finally {
                recycle()
            }
        }

        toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            onCheckChanged?.invoke(isChecked)
        }
    }

    fun setText(text: CharSequence?) {
        titleTextView.text = text
    }

    fun setText(@StringRes stringRes: Int) {
        titleTextView.setText(stringRes)
    }

    fun setSubtitle(text: CharSequence?) {
        subtitleTextView.text = text
        // The check reads the stored text back, so null, empty or whitespace-only input all pass
        // false to setVisible.
        subtitleTextView.setVisible(subtitleTextView.text.isNotBlank())
    }

    fun setSubtitle(@StringRes stringRes: Int) {
        subtitleTextView.setText(stringRes)
        subtitleTextView.setVisible(subtitleTextView.text.isNotBlank())
    }

    fun setChecked(isChecked: Boolean) {
        toggleSwitch.isChecked = isChecked
    }

    fun isChecked() = toggleSwitch.isChecked

    private fun readAttributes(typedArray: TypedArray) {
        // Indices 0 and 1 are the first two styleable entries; an unset attribute gives null,
        // which leaves the title empty and passes false to setVisible for the subtitle.
        setText(typedArray.getString(0))
        setSubtitle(typedArray.getString(1))
    }
}
