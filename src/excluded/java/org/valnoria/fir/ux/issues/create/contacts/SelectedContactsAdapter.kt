/*
 * Shows the selected contacts as chips in a RecyclerView, with one text input field always placed
 * after the last chip. setContactChips replaces the whole list and redraws everything. A position
 * below the list size maps to a chip, and the position just past the end maps to the input. When a
 * chip's clear action is tapped, the view holder's listener calls into the adapter. The adapter
 * finds the chip at that holder's position and passes it to removeActionListener, but it does not
 * remove the chip itself.
 */
package org.valnoria.fir.ux.issues.create.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.valnoria.fir.R
import org.valnoria.fir.ui.widget.ContactChipView
import org.valnoria.fir.ux.issues.create.data.ContactChip

class SelectedContactsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the chips, so position data.size belongs to the input field.
     */
    private var data = mutableListOf<ContactChip>()

    private val glide = Glide.with(context)

    /**
     * Receives the chip whose clear action was tapped and does nothing by default.
     */
    var removeActionListener: (ContactChip) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.contact_chip_view -> createContactChipViewHolder(parent)
            R.layout.contact_input_element -> createEditTextViewHolder(parent)
            else -> error("Invalid viewType for SelectedContactsAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactChipViewHolder -> bindContactChipViewHolder(holder, data[position])
            is EditTextViewHolder -> bindEditTextViewHolder(holder)
        }
    }

    // one extra item at the end for the input field
    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int): Int {
        // For example, with 2 chips, positions 0 and 1 are chips and position 2 is the input
        // field.
        return if (position in data.indices) R.layout.contact_chip_view else R.layout.contact_input_element
    }


    private fun bindEditTextViewHolder(holder: EditTextViewHolder) {
        // The input row takes focus every time it is bound.
        holder.editText.requestFocus()
    }

    private fun bindContactChipViewHolder(holder: ContactChipViewHolder, data: ContactChip) {
        holder.contactChip.setContactChip(data, glide)
    }

    private fun createEditTextViewHolder(parent: ViewGroup): EditTextViewHolder {
        return EditTextViewHolder(parent)
    }

    private fun createContactChipViewHolder(parent: ViewGroup): ContactChipViewHolder {
        return ContactChipViewHolder(parent).apply {
            // The chip is read from the holder's current adapter position at the moment of the
            // click, not at the time the holder was created.
            chipRemoveActionListener = { removeActionListener(data[it.adapterPosition]) }
        }
    }

    fun setContactChips(contactResults: Collection<ContactChip>) {
        this.data.clear()
        this.data.addAll(contactResults)
        notifyDataSetChanged()
    }


    class ContactChipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_contact_chip, parent, false)) {

        val contactChip: ContactChipView = itemView as ContactChipView

        var chipRemoveActionListener: (ContactChipViewHolder) -> Unit = {}

        init {
            contactChip.setClearActionListener {
                chipRemoveActionListener(this)
            }
        }
    }

    class EditTextViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.contact_input_element, parent, false)) {

        val editText: EditText = itemView as EditText
    }

}
