/*
 * Per-unit setting with an optional stake name and president and an enabled flag.
 */
package org.valnoria.fir.datasource.webservice.dto

class DtoPfrReviewSetting(
    val unitNumber: Long,
    val stakeName: String?,
    val stakePresident: String?,
    val enabled: Boolean
)
