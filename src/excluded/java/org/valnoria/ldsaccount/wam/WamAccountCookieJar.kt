/*
 * Holds cookies in one list for every URL: loadForRequest ignores the url, saveFromResponse
 * replaces the list and add appends to it.
 */
package org.valnoria.ldsaccount.wam

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WamAccountCookieJar : CookieJar {

    private var cookies: MutableList<Cookie> = ArrayList()

    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {
        this.cookies = cookies
    }

    override fun loadForRequest(url: HttpUrl?): List<Cookie> {
        return cookies
    }

    fun add(cookie: Cookie) {
        cookies.add(cookie)
    }
}
