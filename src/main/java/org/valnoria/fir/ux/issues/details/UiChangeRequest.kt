/*
 * One displayed change request: localized type name and optional creation time.
 */
package org.valnoria.fir.ux.issues.details

import java.time.OffsetDateTime

data class UiChangeRequest(
    val changeType: String,
    val createdDate: OffsetDateTime?,
)
