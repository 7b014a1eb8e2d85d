/*
 * Describes a facility location by its title, subtitle, structure number and display text.
 */
package org.valnoria.fir.ui.widget

interface FacilityLocation {
    fun getFacilityTitle(): String
    fun getFacilitySubTitle(): String
    fun getStructureNumber(): String
    fun getDisplayText(): String
}
