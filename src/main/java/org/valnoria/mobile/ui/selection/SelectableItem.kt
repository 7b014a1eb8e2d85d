/*
 * Pairs any nullable value with a selection flag; @JvmField exposes both as public Java fields
 * without getters.
 */
package org.valnoria.mobile.ui.selection

data class SelectableItem(
    @JvmField val item: Any?,
    @JvmField val selected: Boolean
)
