/*
 * A serializable navigation key that lists the structure numbers a map shows, with an optional
 * multi-select flag.
 */
package org.valnoria.fir.ux.facility

import androidx.navigation3.runtime.NavKey

import kotlinx.serialization.Serializable

@Serializable
data class FacilityMapRoute(
    val structureNumbers: List<String>,
    val isMultiSelectMode: Boolean? = null,
) : NavKey
