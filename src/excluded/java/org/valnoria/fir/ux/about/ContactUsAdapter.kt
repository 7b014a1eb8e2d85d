/*
 * Shows a fixed list of two rows, phone then email, and forwards a tap on a row to the registered
 * listener together with that row's value. Rows are filled from the constructor strings in
 * onBindViewHolder. The email row is still bound but made invisible, so only the phone row shows,
 * and the first time the phone row is bound it requests focus.
 */
package org.valnoria.fir.ux.about

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.fir.R
import org.valnoria.fir.databinding.ItemContactViewBinding
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ContactUsAdapter(private val phone: String, private val email: String): RecyclerView.Adapter<ContactUsAdapter.ContactUsViewHolder>() {
    private var onContactClickListener: OnContactClickListener? = null
    /**
     * Becomes true after the first bind of position 0, so focus is requested once per adapter
     * instance and not again when the row is rebound.
     */
    private var focused = false

    class ContactUsViewHolder(parent: ViewGroup) : BindingViewHolder<ItemContactViewBinding>(R.layout.item_contact_view, parent) {
        val title: TextView = binding.aboutTitleText
        val subtitle: TextView = binding.aboutSubtitleText
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactUsViewHolder {
        val holder = ContactUsViewHolder(parent)
        holder.itemView.setOnClickListener { view ->
            if (holder.adapterPosition != -1) {
                // Taps are ignored while the holder has no adapter position (-1), for example
                // during removal.
                onClick(holder)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ContactUsViewHolder, position: Int) {
        val titleResId: Int
        val subtitle: String
        when (position) {
            PHONE_POSITION -> {
                titleResId = R.string.call
                subtitle = phone
            }
            EMAIL_POSITION -> {
                titleResId = R.string.email
                subtitle = email

                // Hide email item
                holder.itemView.visibility = View.GONE
            }
            else -> throw IllegalStateException("Invalid position: $position")
        }

        holder.title.setText(titleResId)
        holder.subtitle.setText(subtitle)

        // Position 0 is PHONE_POSITION, so the visible phone row is the one that takes focus.
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true;
        }
    }

    fun onClick(holder: ContactUsViewHolder) {
        // The row is looked up from the holder's current position at tap time, so a recycled
        // holder still reports the right row; any other position matches no branch, and a null
        // listener makes the tap do nothing.
        when (holder.adapterPosition) {
            PHONE_POSITION -> onContactClickListener?.onPhoneClick(phone)
            EMAIL_POSITION -> onContactClickListener?.onEmailClick(email)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnContactClickListener(onAboutClickListener: OnContactClickListener) {
        this.onContactClickListener = onAboutClickListener
    }

    companion object {
        private const val ITEM_COUNT = 2
        private const val PHONE_POSITION = 0
        private const val EMAIL_POSITION = 1
    }

    interface OnContactClickListener {
        fun onPhoneClick(phone: String)
        fun onEmailClick(email: String)
    }
}
