/*
 * Keeps an ordered list of contact chips and shows each one as a chip view in a flex layout, next
 * to a text field for typing a new entry. Every edit to the field is passed to pendingChip as a
 * string. Adding a chip appends one view. Removing a chip or replacing the list rebuilds the whole
 * layout, putting the search field back first. Each of these paths ends by calling
 * chipCountChanged.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.contact_chip_edit_text.view.*

import org.valnoria.fir.R
import org.valnoria.fir.ux.issues.create.data.ContactChip

class ContactChipEditText(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contactList = mutableListOf<ContactChip>()

    private val glide by lazy { Glide.with(this) }

    var pendingChip: (String) -> Unit = {}
    var chipCountChanged: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.contact_chip_edit_text, this)

        // Runs before any list is set, so the layout starts with only the search field and its
        // hint.
        loadContactList()

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string, so the callback always gets a
                // value.
                pendingChip(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    fun setContactList(list: List<ContactChip>) {
        contactList.clear()
        contactList.addAll(list)

        loadContactList()
    }

    private fun loadContactList() {
        // The field is looked up before removeAllViews detaches it, so that it can be re-added as
        // the first child, ahead of the chips.
        val searchEditText = findViewById<EditText>(R.id.searchEditText)
        contactFlexLayout.removeAllViews()
        contactFlexLayout.addView(searchEditText)
        searchEditText.requestFocus()
        clearText()

        contactList.forEach { chip ->
            val chipView = ContactChipView(context)
            // Each chip's clear action removes that chip from the list and rebuilds the layout;
            // remove drops only the first equal element.
            chipView.clearActionListener = { removeChip(chip) }
            chipView.setContactChip(chip, glide)
            contactFlexLayout.addView(chipView)
        }

        chipCountChanged()
    }

    fun hasChips() = contactList.isNotEmpty()

    fun clearText() {
        searchEditText.setText("")
        // Whether the hint shows depends on the list at the moment of the call. In addChip this
        // check runs before the new chip is added.
        if (contactList.isEmpty()) {
            searchEditText.setHint(R.string.notify_chips_hint)
        } else {
            searchEditText.setHint("")
        }
    }

    fun getSelectedContacts(): List<ContactChip> {
        // Returns a copy, so callers can't change the widget's list through it.
        return contactList
            .toList()
    }

    fun addChip(chip: ContactChip) {
        ContactChipView(context)
            .apply {
                clearActionListener = { removeChip(chip) }
                setContactChip(chip, glide)
            }
            .also {
                clearText()

                contactList.add(chip)
                contactFlexLayout.addView(it)
                chipCountChanged()
            }
    }

    fun removeChip(chip: ContactChip) {
        contactList.remove(chip)
        loadContactList()
    }
}
