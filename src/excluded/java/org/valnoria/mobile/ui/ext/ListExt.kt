/*
 * Flattens the list into entries for a sectioned list, adding a header entry before an item
 * whenever its header key differs from the previous item's key.
 */
package org.valnoria.mobile.ui.ext

import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

inline fun <T : Any, V, D : Any> List<T>.toListItemsWithHeader(getHeaderId: (T) -> D?, getHeader: (T) -> V?): List<ListItemWithHeader<T, V>> {

    val list = mutableListOf<ListItemWithHeader<T, V>>()

    var headerKey: D? = null

    forEach { listItem ->
        val currentKey = getHeaderId(listItem)
        // The key starts at null, so leading items with a null key get no header. A null result
        // from getHeader adds no header but still records the key.
        if (headerKey != currentKey) {
            getHeader(listItem)?.let {
                list.add(ListItemWithHeader(null, it, 2))
            }
            headerKey = currentKey
        }
        list.add(ListItemWithHeader(listItem))
    }

    return list
}
