/*
 * Contract for reading, clearing and checking a stored username and password.
 */
package org.valnoria.ldsaccount.wam

interface WamCredentialsManager {
    val username: String
    val password: String
    fun reset()
    fun hasCredentials(): Boolean
}
