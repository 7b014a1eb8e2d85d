/*
 * Holds fixed web addresses for creating and recovering a church account.
 */
package org.valnoria.ldsaccount.util

object ChurchAccountUrls {
    const val DEFAULT_CREATE_URL = "https://account.church.example/site/register"
    const val DEFAULT_FORGOT_URL = "https://account.church.example/site/recover"
}
