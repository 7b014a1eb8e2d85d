/*
 * Inflates a label TextView and an action TextView into this FrameLayout and fills them from XML
 * attributes. Setters then change either text or the action color. Text overloads take a
 * CharSequence or a string resource id. The action color takes a color int, or a color resource
 * resolved through the view's context.
 */
package org.valnoria.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import org.valnoria.mobile.ui.R

class LabelValueAction @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val labelTextView: TextView
    private val actionTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_label_value_action, this, true)

        labelTextView = findViewById<TextView>(R.id.labelTextView)!!
        actionTextView = findViewById<TextView>(R.id.actionTextView)!!

        // defStyleAttr is passed through so a theme style can supply defaults. The finally block
        // recycles the TypedArray even if a setter throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LabelValueAction, defStyleAttr, 0)
        try {
            setLabel(a.getString(R.styleable.LabelValueAction_label))
            setAction(a.getString(R.styleable.LabelValueAction_action))
            // Without actionColor in XML, the action text falls back to the lds_primary_text
            // color.
            setActionColor(a.getColor(R.styleable.LabelValueAction_actionColor, ContextCompat.getColor(context, R.color.lds_primary_text)))
        } finally {
            a.recycle()
        }
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
    }

    fun setLabel(@StringRes resId: Int) {
        labelTextView.setText(resId)
    }

    fun setAction(action: CharSequence?) {
        actionTextView.text = action
    }

    fun setActionColor(@ColorInt actionColor: Int) {
        actionTextView.setTextColor(actionColor)
    }

    fun setActionColorResId(@ColorRes actionColorResId: Int) {
        setActionColor(ContextCompat.getColor(context, actionColorResId))
    }

    fun setAction(@StringRes resId: Int) {
        // Id 0 is ignored and leaves the current action text. setLabel(Int), by contrast, passes
        // any id straight to setText.
        if (resId != 0) {
            actionTextView.setText(resId)
        }
    }
}
