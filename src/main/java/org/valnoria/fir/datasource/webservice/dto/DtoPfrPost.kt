/*
 * Request body that pairs a unit number with an enabled flag.
 */
package org.valnoria.fir.datasource.webservice.dto

class DtoPfrPost(
    val unitNumber: Long,
    val enabled: Boolean
)
