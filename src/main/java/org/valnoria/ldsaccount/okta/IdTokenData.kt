package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

/**
 * The user claims kept from an ID token.
 */
data class IdTokenData(
    val churchAccountId: ChurchAccountId,
    val churchCmisId: String?,
    val churchCmisUuid: String?,
    val displayName: String,
    val email: String,
)
