/*
 * Declares a nullable String Bundle extra delegate that reads with getString and writes with
 * putString.
 */
package me.zenrario.extras.bundle.base

import android.os.Bundle
import me.zenrario.extras.bundle.BundleExtra
import me.zenrario.extras.extraDelegate

fun BundleExtra.String() = extraDelegate<Bundle, String?>({ getString(it) }, { key, value -> putString(key, value) })
