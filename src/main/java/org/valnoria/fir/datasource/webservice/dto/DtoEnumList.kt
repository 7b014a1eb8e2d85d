package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Two required lists of DtoEnumElement. Instances come solely from decoding.
 */
@Serializable
class DtoEnumList private constructor(
    val issueStatus: List<DtoEnumElement>,
    val feedbackOption: List<DtoEnumElement>,
)
