/*
 * Pairs an arbitrary, possibly null item with its selected state.
 */
package org.valdaza.mobile.commons.selection

data class SelectableItem(val item: Any?, val selected: Boolean)
