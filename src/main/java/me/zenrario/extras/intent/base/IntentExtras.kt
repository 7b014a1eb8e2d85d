/*
 * Builds typed Intent extra delegates on IntentExtra. Each one pairs an Intent getter with
 * putExtra, and extraDelegate supplies the key, so a property bar in class a.B is stored as
 * "a.B::bar".
 */
package me.zenrario.extras.intent.base

import android.content.Intent
import me.zenrario.extras.extraDelegate
import me.zenrario.extras.intent.IntentExtra

fun IntentExtra.String() = extraDelegate<Intent, String?>({ getStringExtra(it) }, { key, value -> putExtra(key, value) })

fun IntentExtra.StringArray() = extraDelegate<Intent, Array<String>?>({ getStringArrayExtra(it) }, { key, value -> putExtra(key, value) })

/**
 * The default comes back whenever the extra is absent, so a read cannot tell an absent key from a
 * stored default.
 */
fun IntentExtra.Boolean(defaultValue: Boolean) = extraDelegate<Intent, Boolean>({ getBooleanExtra(it, defaultValue) }, { key, value -> putExtra(key, value) })

fun IntentExtra.Long(defaultValue: Long) = extraDelegate<Intent, Long>({ getLongExtra(it, defaultValue) }, { key, value -> putExtra(key, value) })

/**
 * Reads null while the extra is absent.
 */
fun IntentExtra.Long() = extraDelegate<Intent, Long?>(
    { if (hasExtra(it)) getLongExtra(it, 0L) else null },
    { key, value -> if (value != null) putExtra(key, value) else removeExtra(key) },
)

fun IntentExtra.Bundle() = extraDelegate<Intent, android.os.Bundle?>({ getBundleExtra(it) }, { key, value -> putExtra(key, value) })

/**
 * The stored value is cast to T without a check, so a value of another type surfaces as an error
 * only where the caller uses it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : java.io.Serializable> IntentExtra.Serializable() =
    extraDelegate<Intent, T?>({ getSerializableExtra(it) as T? }, { key, value -> putExtra(key, value) })
