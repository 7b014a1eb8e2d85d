/*
 * Holds the userinfo claims Gson reads. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor.
 */
package org.valnoria.ldsaccount.oauth2.dto

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class DtoUserInfo(var sub: String = "",
                       @SerializedName("ui_locales")
                       var uiLocale: String = "",
                       @SerializedName("updated_at")
                       var updatedAt: Long = 0,
                       val name: String = "")
