/*
 * Shows a row of contact chips for a list, and hides the flex layout when the list is empty.
 * Clearing a chip here doesn't change the list. It only reports the chip to clearContactListener,
 * so the owner must call setContactList again to remove it.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.line_item_contact_display.view.*

import org.valnoria.fir.R
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.mobile.ui.ext.setVisible

class ContactLineItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contactList = mutableListOf<ContactChip>()

    private val glide by lazy { Glide.with(this) }

    var clearContactListener: (ContactChip) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.line_item_contact_display, this)

        loadContactList()
    }

    fun setContactList(list: List<ContactChip>) {
        contactList.clear()
        contactList.addAll(list)

        loadContactList()
    }

    private fun loadContactList() {
        if (contactList.isNotEmpty()) {
            contactFlexLayout.setVisible(true)
            // Old chip views are removed first, so repeated calls don't add the same chips twice.
            contactFlexLayout.removeAllViews()

            contactList.forEach { chip ->
                val chipView = ContactChipView(context)
                chipView.clearActionListener = { clearContactListener(chip) }
                chipView.setContactChip(chip, glide)
                contactFlexLayout.addView(chipView)
            }
        } else {
            // An empty list only hides the layout. The old chip views stay in it until the next
            // non-empty list replaces them.
            contactFlexLayout.setVisible(false)
        }
    }
}
