/*
 * Extensions on RecyclerView.ViewHolder that guard callbacks against NO_POSITION, resolve strings
 * through itemView's context, and wire click, long-click and popup-menu listeners. The listener
 * helpers read adapterPosition when the event fires rather than at registration. A holder rebound
 * to another item therefore reports its current position. Events on a holder with no valid
 * position are dropped.
 */
package org.valnoria.mobile.ui.ext

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

inline fun <T : RecyclerView.ViewHolder> T.executeOnValidPosition(block: (position: Int) -> Unit) {
    // adapterPosition is NO_POSITION when the holder has no usable adapter position, for example
    // after its item was removed. In that case block is skipped.
    if (adapterPosition != RecyclerView.NO_POSITION) {
        block(adapterPosition)
    }
}

inline fun <T : RecyclerView.ViewHolder> T.executeOnValidPositionBoolean(defaultReturn: Boolean = false, block: (position: Int) -> Boolean): Boolean {
    return if (adapterPosition != RecyclerView.NO_POSITION) {
        block(adapterPosition)
    } else {
        // This value is returned only when no valid position exists.
        defaultReturn
    }
}

fun <T : RecyclerView.ViewHolder> T.getString(resId: Int): String {
    return itemView.context.getString(resId)
}

fun <T : RecyclerView.ViewHolder> T.getString(resId: Int, vararg args: Any?): String {
    return itemView.context.getString(resId, *args)
}

fun <T : RecyclerView.ViewHolder> T.getQuantityString(resId: Int, quantity: Int): String {
    return itemView.context.resources.getQuantityString(resId, quantity)
}

fun <T : RecyclerView.ViewHolder> T.getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String {
    return itemView.context.resources.getQuantityString(resId, quantity, *args)
}

inline fun <T : RecyclerView.ViewHolder> T.setOnClickListener(view: View = itemView, crossinline block: (position: Int) -> Unit) {
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            if (this@setOnClickListener.adapterPosition != RecyclerView.NO_POSITION) {
                block(this@setOnClickListener.adapterPosition)
            }
        }
    })
}

inline fun <T : RecyclerView.ViewHolder> T.setOnLongClickListener(view: View = itemView, crossinline block: (position: Int) -> Boolean) {
    view.setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            // The && short-circuits, so block is never called without a position. The listener
            // then returns false, and the long click is not consumed.
            return (this@setOnLongClickListener.adapterPosition != RecyclerView.NO_POSITION) && block(this@setOnLongClickListener.adapterPosition)
        }
    })
}

inline fun <T : RecyclerView.ViewHolder> T.setOnMenuClickListener(
        view: View,
        menuResourceId: Int,
        crossinline onPreparePopupMenu: (position: Int, menu: Menu) -> Unit = { _, _ -> },
        crossinline block: (position: Int, menuItem: MenuItem) -> Boolean) {
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (this@setOnMenuClickListener.adapterPosition != RecyclerView.NO_POSITION) {
                // The position is captured when the menu opens. Both menu callbacks receive that
                // value even if the list changes while the popup is showing.
                val position = this@setOnMenuClickListener.adapterPosition
                val popup = PopupMenu(view.context, view)
                val inflater: MenuInflater = popup.menuInflater
                val menu = popup.menu
                inflater.inflate(menuResourceId, menu)
                // This runs after inflation and before show, so it can hide or disable items for
                // this position.
                onPreparePopupMenu(position, menu)
                // The boolean that block returns is passed back as the menu item click's handled
                // result.
                popup.setOnMenuItemClickListener { item -> block(position, item) }
                popup.show()
            }
        }
    })
}
