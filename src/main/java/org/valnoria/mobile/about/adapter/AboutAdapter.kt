/*
 * Shows a fixed three-row list of terms of use, privacy policy and acknowledgements, where the row
 * position alone decides which title, subtitle and click callback apply. onCreateViewHolder
 * inflates one shared layout and attaches a click handler that goes through onClick, which maps
 * the holder's current adapter position to a listener method. onBindViewHolder maps the same
 * positions to text. The companion constants tie getItemCount, binding and click dispatch
 * together, so adding a row means updating all three. The focused flag is shared across binds, so
 * only the first bind of row 0 requests focus.
 */
package org.valnoria.mobile.about.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms

class AboutAdapter(private val terms: Terms, private val privacy: Privacy) :
    RecyclerView.Adapter<AboutAdapter.AboutViewHolder>() {
    private var onAboutClickListener: OnAboutClickListener? = null
    /**
     * Becomes true once row 0 has been bound and stays true, so rebinding or recycling that row
     * does not take focus again.
     */
    private var focused = false

    interface OnAboutClickListener {
        fun onTermsClick(terms: Terms?)
        fun onPrivacyClick(privacy: Privacy?)
        fun onAcknowledgementsClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.recycler_item_about_default, parent, false)
        val aboutViewHolder = AboutViewHolder(view)
        // The NO_POSITION check drops taps on a holder that is being removed or not yet laid out,
        // when no row can be resolved.
        view.setOnClickListener { v: View? -> if (aboutViewHolder.adapterPosition != RecyclerView.NO_POSITION) onClick(aboutViewHolder) }
        return aboutViewHolder
    }

    override fun onBindViewHolder(holder: AboutViewHolder, position: Int) {
        val titleResId: Int
        // Stays null for the acknowledgements row, which clears any subtitle a recycled holder
        // still shows.
        var subtitle: String? = null
        when (position) {
            TERMS_POSITION -> {
                titleResId = R.string.about_terms_of_use
                // The terms' updated value fills the placeholder in the about_updated format
                // string.
                subtitle =
                    holder.itemView.context.getString(R.string.about_updated, terms.updated)
            }
            PRIVACY_POSITION -> {
                titleResId = R.string.about_privacy_policy
                subtitle =
                    holder.itemView.context.getString(R.string.about_updated, privacy.updated)
            }
            ACKNOWLEDGEMENTS_POSITION -> titleResId = R.string.about_acknowledgements
            else -> throw IllegalStateException("Invalid position: $position")
        }
        holder.title.setText(titleResId)
        holder.subtitle.setText(subtitle)

        // Give the first item focus once
        if (position == TERMS_POSITION && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    private fun onClick(aboutViewHolder: AboutViewHolder) {
        // Positions outside 0 to 2 match no branch and are ignored here, while binding throws for
        // them.
        when (aboutViewHolder.adapterPosition) {
            TERMS_POSITION -> onAboutClickListener?.onTermsClick(terms)
            PRIVACY_POSITION -> onAboutClickListener?.onPrivacyClick(privacy)
            ACKNOWLEDGEMENTS_POSITION -> onAboutClickListener?.onAcknowledgementsClick()
        }
    }

    fun setOnAboutClickListener(onAboutClickListener: OnAboutClickListener) {
        this.onAboutClickListener = onAboutClickListener
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    class AboutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById<TextView>(R.id.aboutTitleText)!!
        val subtitle: TextView = itemView.findViewById<TextView>(R.id.aboutSubtitleText)!!
    }

    /**
     * Positions double as row identities; ITEM_COUNT must match the number of position constants,
     * or binding throws for any extra row.
     */
    companion object {
        private const val ITEM_COUNT = 3
        private const val TERMS_POSITION = 0
        private const val PRIVACY_POSITION = 1
        private const val ACKNOWLEDGEMENTS_POSITION = 2
    }
}
