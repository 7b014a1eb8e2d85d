package org.valnoria.ldsaccount.model.domain

/**
 * Identifies one signed-in account; the user entries in OauthPrefs are keyed by it.
 */
data class ChurchAccountId(val value: String)

// A blank id is no id.
fun String.asChurchAccountId(): ChurchAccountId? = takeIf { it.isNotBlank() }?.let { ChurchAccountId(it) }
