/*
 * Copies an EnumElement's id, text, parent id and order into a tree node and stores its
 * serviceProviderId as facilityType. The children list starts as an empty mutable list for nested
 * options.
 */
package org.valnoria.fir.datasource.database.dataenums

import java.util.ArrayList

class NestedEnumOptions<T : EnumElement>(apiEnum: T) {

    var enumId: Long = apiEnum.id
    var text: String = apiEnum.text
    var facilityType: Long = apiEnum.serviceProviderId
    var parentEnumId: Long = apiEnum.parentID
    var order: Long = apiEnum.displayOrder

    val children: MutableList<NestedEnumOptions<T>> = ArrayList()
}
