/*
 * Shows one contact as a chip: a round icon with the contact's image or initial, and a label with
 * the name. When the name is null or blank, the email is shown instead. Taps on the clear area
 * call clearActionListener, which the owning view assigns.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.RequestManager

import kotlinx.android.synthetic.main.contact_chip_view.view.*

import org.valnoria.fir.R
import org.valnoria.fir.ux.issues.create.data.ContactChip

class ContactChipView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var clearActionListener: () -> Unit = {}
    var clickListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.contact_chip_view, this)

        clearActionContainer.setOnClickListener { clearActionListener() }
    }

    fun setContactChip(contact: ContactChip, glide: RequestManager) {
        profileIconCircleImageView.clearBitmap()

        val name = contact.name?.takeIf { it.isNotBlank() } ?: contact.email

        if (!contact.imageLocation.isNullOrBlank()) {
            glide.load(contact.imageLocation)
                .into(profileIconCircleImageView)
        } else {
            // Example: the name "ana" gives "A". A blank name with a null email gives an empty
            // string.
            profileIconCircleImageView.setViewText(name?.takeIf { it.isNotBlank() }?.slice(0..0)?.toUpperCase() ?: "")
        }

        nameTextView.text = contact.name?.takeIf { it.isNotBlank() } ?: contact.email

    }
}
