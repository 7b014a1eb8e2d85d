/*
 * A line-item view with an icon, an edit text and a title text view, built by inflating a layout
 * and reading styled attributes once at construction. readAttributes sets the icon, single-line
 * mode, enabled state, text, hint and title, and public setters let callers change each of these
 * later. Child views are found lazily, so they become usable only after inflation in init. The
 * icon is tinted with a fixed colour and hidden when its id is zero.
 */
package org.valnoria.mobile.ui.widget.input

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

public class TitleEditTextLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup happens on first access and throws if the id is missing from the inflated
     * layout.
     */
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iconView)!! }
    public val editText: EditText by lazy { findViewById<EditText>(R.id.editText)!! }
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.titleTextView)!! }

    /**
     * Assigning loads, tints and shows the icon, and 0 hides it. The initial value skips the
     * setter, so the setter first runs from readAttributes.
     */
    public var iconResId: Int = 0
        set(value) {
            field = value
            setImageResource(iconView, value, ContextCompat.getColor(context, R.color.line_item_default_icon))
        }

    /**
     * A Line Item View used to show an editable text. It includes options for having an associated icon, a hint,
     * and a title.
     *
     * This view inflates lds_title_edit_text_line_item.xml
     *
     * @constructor
     *
     * @property iconView Optional icon shown on the left
     * @property editText This is where the input or editable text should be set
     * @property titleTextView This is used to display the title
     */
    init {
        // Runs before readAttributes so that the lazy lookups it triggers find the inflated
        // children.
        LayoutInflater.from(context)
            .inflate(R.layout.lds_title_edit_text_line_item, this, true)

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TitleEditTextLineItem,
            defStyleAttr,
            0
        )
        // The finally block recycles the TypedArray even when reading fails.
        try {
            readAttributes(array)
        } finally {
            array.recycle()
        }
    }

    public fun setHint(text: CharSequence?) {
        editText.hint = text
    }

    public fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    public fun setTextEnabled(enabled: Boolean) {
        // Unlike EditTextLineItem, this toggles the edit text itself, not a surrounding layout.
        editText.isEnabled = enabled
    }

    public fun setTitle(text: CharSequence?) {
        // The title is shown as the text view's hint, so it appears only while that view has no
        // text of its own.
        titleTextView.hint = text
    }

    public fun getText(): String {
        return editText.text.toString()
    }

    private fun readAttributes(typedArray: TypedArray) {
        // A missing icon attribute gives 0, which hides the icon.
        iconResId = typedArray.getResourceId(R.styleable.TitleEditTextLineItem_icon, 0)
        editText.setSingleLine(typedArray.getBoolean(R.styleable.TitleEditTextLineItem_singleLine, false))
        // Negated because the attribute means disabled; when it is absent the edit text stays
        // enabled.
        setTextEnabled(!typedArray.getBoolean(R.styleable.TitleEditTextLineItem_disabled, false))

        // Absent text, hint or title attributes fall back to empty strings rather than null.
        setText(typedArray.getString(R.styleable.TitleEditTextLineItem_android_text) ?: "")
        setHint(typedArray.getString(R.styleable.TitleEditTextLineItem_android_hint) ?: "")
        setTitle(typedArray.getString(R.styleable.TitleEditTextLineItem_title) ?: "")
    }

    public fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    public fun setHint(@StringRes resId: Int) {
        setHint(context.getText(resId))
    }

    public fun setTitle(@StringRes resId: Int) {
        // getText keeps resource styling for the title, as setHint(resId) does for the hint.
        setTitle(context.getText(resId))
    }

    /**
     * Loads the drawable only for a non-zero id and tints it only for a non-zero colour; the tint
     * step asserts the load returned a drawable.
     */
    private fun setImageResource(imageView: ImageView, resId: Int, color: Int = 0) {
        if (resId != 0) {
            var drawable: Drawable? = LdsDrawableUtil.getDrawable(context, resId)
            if (color != 0) {
                drawable = LdsDrawableUtil.tintDrawable(drawable!!, color)
            }
            imageView.setImageDrawable(drawable)
        }
        imageView.visibility = if (resId == 0) GONE else VISIBLE
    }
}
