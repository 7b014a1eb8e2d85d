/*
 * Compound view with a label, a selection line and an optional secondary line. It inflates its
 * layout and reads the label from XML attributes. Every setter stores its text and then calls
 * updateText, which decides what is visible. With no selection, the label appears alone in the
 * main text line, like a placeholder.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible

import org.valnoria.fir.R

class SingleItemSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelTextView: TextView by lazy { findViewById<TextView>(R.id.labelTextView)!! }
    private val contentTextView: TextView by lazy { findViewById<TextView>(R.id.contentTextView)!! }
    private val secondaryContentTextView: TextView by lazy { findViewById<TextView>(R.id.secondaryContentTextView)!! }

    /**
     * These are declared above init so their defaults are in place before readAttributes writes
     * labelText during construction.
     */
    private var labelText = ""
    private var selectionText: String = ""
    private var secondarySelectionText: String = ""

    init {
        // Inflation comes first because readAttributes ends in updateText, which resolves the lazy
        // views with !!.
        LayoutInflater.from(context).inflate(
                R.layout.single_item_selector,
                this,
                true
        )


        val typedArray = context
            .theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.SingleItemSelector,
                defStyleAttr,
                0
            )

        try {
            readAttributes(typedArray)
        } finally {
            // recycle runs even if reading fails, so the TypedArray is always returned.
            typedArray.recycle()
        }
    }

    fun setLabel(title: CharSequence?) {
        labelText = title?.toString() ?: ""
        updateText()
    }

    fun setLabel(@StringRes resId: Int) {
        labelText = context.getString(resId)
        updateText()
    }

    fun setSelectionText(selectionContent: CharSequence?, secondarySelectionContent: CharSequence? = null) {
        selectionText = selectionContent?.toString() ?: ""
        secondarySelectionText = secondarySelectionContent?.toString() ?: ""
        updateText()
    }

    private fun updateText() {
        // Example: label "Country" with selection "" shows only "Country" in the content line,
        // while selection "Peru" shows "Country" above "Peru". A selection of only whitespace also
        // counts as empty.
        if (selectionText.isBlank()) {
            labelTextView.isGone = true
            contentTextView.text = labelText
        } else {
            labelTextView.isVisible = true
            labelTextView.text = labelText
            contentTextView.text = selectionText
        }

        // The secondary line is shown or hidden on its own blank check, separate from the main
        // selection.
        secondaryContentTextView.isVisible = !secondarySelectionText.isBlank()
        secondaryContentTextView.text = secondarySelectionText
    }

    private fun readAttributes(typedArray: TypedArray) {
        // first attribute of the SingleItemSelector styleable is the label text
        setLabel(typedArray.getString(0))
    }
}
