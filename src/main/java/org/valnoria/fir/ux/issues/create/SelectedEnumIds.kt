/*
 * Pairs a selected enum id with its parent ids. Equality compares both.
 */
package org.valnoria.fir.ux.issues.create

data class SelectedEnumIds(
    val enumId: Long,
    val parentIds: List<Long>
)
