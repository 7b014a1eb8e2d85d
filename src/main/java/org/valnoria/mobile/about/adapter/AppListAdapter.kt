/*
 * Lists featured apps by name and icon, loading each icon through the RequestManager passed in.
 * The list starts empty and is replaced as a whole by setApps, which triggers a full rebind. The
 * click handler is created once per holder and reads apps when tapped, so it uses whatever list is
 * current then. The focused flag lets only the first bind of position 0 request focus.
 */
package org.valnoria.mobile.about.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.FeaturedApp

class AppListAdapter(val requestManager: RequestManager) :
    RecyclerView.Adapter<AppListAdapter.AppListViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Assigned by reference in setApps; getItemCount, binding and click lookup all read this
     * field.
     */
    private var apps: List<FeaturedApp> = listOf()

    private var focused = false

    interface OnItemClickListener {
        fun onItemClick(featuredApp: FeaturedApp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_app, parent, false)
        val appListViewHolder = AppListViewHolder(view)
        view.setOnClickListener {
            // Read at click time rather than at creation, because the holder is recycled across
            // rows.
            val position = appListViewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val app = apps[position]
                onItemClickListener?.onItemClick(app)
            }
        }
        return appListViewHolder
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val app = apps[position]
        holder.appNameTextView.text = app.name

        // Give the first item focus once
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }

        // fitCenter scales the icon to fit the ImageView while keeping its aspect ratio. Loading
        // into the same ImageView replaces the earlier request of a recycled holder.
        requestManager
            .load(app.iconUrl)
            .apply(RequestOptions().fitCenter())
            .into(holder.appIconImageView)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setApps(featuredApps: List<FeaturedApp>) {
        apps = featuredApps
        // Every row is rebound, since no per-item change is computed; once focused is set,
        // position 0 does not request focus again.
        notifyDataSetChanged()
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val appNameTextView: TextView = itemView.findViewById<TextView>(R.id.appName)!!
        val appIconImageView: ImageView = itemView.findViewById<ImageView>(R.id.appIcon)!!
    }
}
