/*
 * Holds an account's id, display name and language, and any of them may be null.
 */
package org.valnoria.ldsaccount.wam

data class WamAccountInfo(
    val id: String?,
    val displayName: String?,
    val language: String?
)
