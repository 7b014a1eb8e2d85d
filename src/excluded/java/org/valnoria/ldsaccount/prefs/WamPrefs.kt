/*
 * Keeps one username and password pair in the private preferences file "ldsa", encrypted with
 * EncryptUtil under the keys data1 and data2. saveCredentials writes both in one edit, the getters
 * decrypt and fall back to "", and reset clears the whole file.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.core.content.edit

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldsaccount.wam.WamCredentialsManager
import org.valnoria.mobile.util.EncryptUtil

@Singleton
class WamPrefs @Inject constructor(
    application: Application,
    private val encryptUtil: EncryptUtil
) : WamCredentialsManager {
    
    private val preferences: SharedPreferences = application.getSharedPreferences("ldsa", Context.MODE_PRIVATE)

    override fun reset() {
        // edit{} applies asynchronously, so the clear may reach disk after reset returns.
        preferences.edit {
            clear()
        }
    }

    override fun hasCredentials(): Boolean {
        val hasUsername = preferences.contains(PREF_USERNAME)
        // The username key only needs to exist, while the password must also decrypt to a
        // non-empty string.
        val hasPassword = preferences.contains(PREF_PASSWORD) && !TextUtils.isEmpty(encryptUtil.decrypt(preferences.getString(PREF_PASSWORD, "")))
        return hasUsername && hasPassword
    }

    fun saveCredentials(username: String, password: String) {
        preferences.edit {
            putString(PREF_USERNAME, encryptUtil.encrypt(username))
            putString(PREF_PASSWORD, encryptUtil.encrypt(password))
        }
    }

    override fun getUsername(): String {
        // A blank stored username skips decryption and yields "".
        return preferences.getString(PREF_USERNAME, "")?.takeIf { it.isNotBlank() }?.let { encryptUtil.decrypt(it) } ?: ""
    }

    override fun getPassword(): String {
        return encryptUtil.decrypt(preferences.getString(PREF_PASSWORD, "")) ?: ""
    }

    companion object {
        private const val PREF_USERNAME = "data1"
        private const val PREF_PASSWORD = "data2"
    }
}
