/*
 * Columns shared by enum lookup rows, letting one binder serve both tables.
 */
package org.valnoria.fir.datasource.database.dataenums

interface EnumElement {
    var id: Long
    var text: String
    var language: String
    var parentID: Long
    var displayOrder: Long
}
