package org.valdaza.mobile.commons.util

/**
 * Decrypts the values the app is given in encrypted form (remote-config and lane credentials).
 * Their key is the maker's and is not part of this project, so no value can be decrypted here:
 * decrypt answers null, which its callers already treat as "no value".
 */
class EncryptUtil {
    @Suppress("UNUSED_PARAMETER")
    fun decrypt(value: String?): String? = null
}
