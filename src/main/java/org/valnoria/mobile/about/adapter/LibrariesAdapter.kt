package org.valnoria.mobile.about.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Library

class LibrariesAdapter(private val resources: Resources, private val libraries: List<Library>) :
    RecyclerView.Adapter<LibrariesAdapter.LibraryViewHolder>() {
    private var onLibraryClickListener: OnLibraryClickListener? = null
    /**
     * Set after the first bind of position 0, so recycling that card later does not move focus
     * back to it.
     */
    private var focused = false

    interface OnLibraryClickListener {
        fun onLibraryClick(library: Library?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.library_card, parent, false)
        val libraryViewHolder = LibraryViewHolder(view)
        // The position is resolved at tap time, and NO_POSITION taps are dropped, so a card that
        // is being removed or recycled does not report a library.
        view.setOnClickListener { v: View? ->
            val position = libraryViewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onLibraryClickListener?.onLibraryClick(libraries[position])
            }
        }
        return libraryViewHolder
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val library = libraries[position]
        holder.libraryName.setText(library.name)
        holder.copyright.setText(library.copyright)
        // A set license supplies a string resource id, which is resolved through resources; when
        // license is null, licenseName is shown as it is.
        val licenseText = library.license?.let { resources.getString(it.nameId) } ?: library.licenseName
        holder.licenseName.setText(licenseText)

        // Give the first item focus once
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int {
        return libraries.size
    }

    /**
     * Replaces any earlier listener; until one is set, taps do nothing.
     */
    fun setOnLibraryClickListener(onLibraryClickListener: OnLibraryClickListener) {
        this.onLibraryClickListener = onLibraryClickListener
    }

    class LibraryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val libraryName: TextView = itemView.findViewById<TextView>(R.id.libraryName)!!
        val copyright: TextView = itemView.findViewById<TextView>(R.id.copyright)!!
        val licenseName: TextView = itemView.findViewById<TextView>(R.id.licenseName)!!
    }
}
