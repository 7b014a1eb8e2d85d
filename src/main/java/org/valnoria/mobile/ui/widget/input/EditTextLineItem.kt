/*
 * A line-item view that inflates a layout holding an icon, a text input layout and its edit text.
 * At construction it reads styled attributes once to set the icon, single-line mode, enabled
 * state, text and hint. Public setters then forward to the inner views. Child views are looked up
 * lazily, so the first lookup must come after the layout is inflated in init. The icon is tinted
 * with a fixed colour and hidden when its resource id is zero.
 */
package org.valnoria.mobile.ui.widget.input

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

public class EditTextLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access and throws if the view is not in the inflated layout, so
     * these are safe to touch only after inflation in init.
     */
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iconView)!! }
    private val primaryTextInputLayout: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.primaryTextInputLayout)!! }
    public val primaryTextInputEditText: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.primaryTextInputEditText)!! }

    /**
     * Assigning reloads, tints and shows the icon; assigning 0 hides it. The initializer sets the
     * field directly, so the setter first runs from readAttributes.
     */
    public var iconResId: Int = 0
        set(value) {
            field = value
            setImageResource(iconView, value, ContextCompat.getColor(context, R.color.line_item_default_icon))
        }

    private var placeholderMode: Boolean = false

    /**
     * A Line Item View used to show editable text. It includes options for having an associated icon, a text,
     * and a hint.
     *
     * This view inflates lds_edit_text_line_item.xml
     *
     * @constructor
     *
     * @property iconView Optional icon shown on the left
     * @property primaryTextInputLayout where the hint is set
     * @property primaryTextInputEditText This is where the input or editable text should be set
     */
    init {
        // Must come before readAttributes, because the lazy child lookups need the inflated views;
        // attachToRoot makes them children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.lds_edit_text_line_item, this, true)

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EditTextLineItem,
            defStyleAttr,
            0
        )
        // Recycling in finally returns the TypedArray even if reading an attribute throws.
        try {
            readAttributes(array)
        } finally {
            array.recycle()
        }
    }

    public fun setHint(text: CharSequence?) {
        primaryTextInputLayout.hint = text
    }

    /**
     * Writes into the edit text itself, just like setText.
     */
    public fun setTitle(text: CharSequence?) {
        primaryTextInputEditText.setText(text)
    }

    public fun setText(text: CharSequence?) {
        primaryTextInputEditText.setText(text)
    }

    /**
     * Toggles the surrounding layout's enabled state rather than the edit text's own.
     */
    public fun setTextEnabled(enabled: Boolean) {
        primaryTextInputLayout.isEnabled = enabled
    }

    public fun getText(): String {
        return primaryTextInputEditText.text.toString()
    }

    private fun readAttributes(typedArray: TypedArray) {
        // A missing icon attribute yields 0, which hides the icon view.
        iconResId = typedArray.getResourceId(R.styleable.EditTextLineItem_icon, 0)
        primaryTextInputEditText.setSingleLine(
            typedArray.getBoolean(
                R.styleable.EditTextLineItem_singleLine,
                false
            )
        )
        // The attribute is phrased as disabled, so it is negated; when absent the field stays
        // enabled.
        setTextEnabled(!typedArray.getBoolean(R.styleable.EditTextLineItem_disabled, false))

        // Missing text or hint attributes become empty strings, so the views never receive null
        // from XML.
        setText(typedArray.getString(R.styleable.EditTextLineItem_android_text) ?: "")
        setHint(typedArray.getString(R.styleable.EditTextLineItem_android_hint) ?: "")
    }

    public fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    public fun setHint(@StringRes resId: Int) {
        // getText keeps any styling in the resource, while setText(resId) uses getString, which
        // returns plain text.
        setHint(context.getText(resId))
    }

    /**
     * The drawable is loaded only for a non-zero id and tinted only for a non-zero colour; the
     * tint call asserts that the load returned a drawable.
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
