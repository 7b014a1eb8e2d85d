/*
 * Serializable feedback payload whose private fields are read through serialization, not from
 * code.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoPendingFeedback(
    private var uuid: String? = null,
    private var positiveFeedback: Boolean? = false,
    private var optionId: Int?,
    private var message: String?,
)
