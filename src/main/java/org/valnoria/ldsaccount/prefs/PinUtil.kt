package org.valnoria.ldsaccount.prefs

import android.app.Application

// Holds the app's PIN preferences
class PinUtil(application: Application) {
    val pinPrefs = PinPrefsImpl(application)
}
