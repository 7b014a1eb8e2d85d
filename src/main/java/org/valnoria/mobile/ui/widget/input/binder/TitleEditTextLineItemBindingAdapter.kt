/*
 * Binds TitleEditTextLineItem's "text" attribute both ways: the annotation makes getText the read
 * side, setListener reports edits of the inner editText, and setText writes model values only when
 * they differ.
 */
package org.valnoria.mobile.ui.widget.input.binder

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import org.valnoria.mobile.ui.widget.input.TitleEditTextLineItem

@InverseBindingMethods(InverseBindingMethod(type = TitleEditTextLineItem::class, attribute = "text", method = "getText"))
object TitleEditTextLineItemBindingAdapter {

    @BindingAdapter("textAttrChanged")
    @JvmStatic fun setListener(editTextLineItem: TitleEditTextLineItem, listener: InverseBindingListener?) {
        if (listener != null) {
            editTextLineItem.editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Fires after every edit so the generated binding rereads getText and pushes the
                // value to the model.
                override fun afterTextChanged(s: Editable) { listener.onChange() }
            })
        }
    }

    @BindingAdapter("text")
    @JvmStatic fun setText(editText: TitleEditTextLineItem, text: String?) {
        val localText = text ?: ""
        val compareText = editText.getText()
        // Null counts as empty, so a null model value against an empty field writes nothing;
        // skipping equal text avoids refiring the watcher and looping.
        if (localText != compareText)
            editText.setText(text)
    }

}
