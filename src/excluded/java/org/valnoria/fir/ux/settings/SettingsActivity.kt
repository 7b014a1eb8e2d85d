/*
 * Hosts a settings screen whose root fragment class comes from the launching intent, with
 * dependencies injected as soon as the activity object is constructed.
 */
package org.valnoria.fir.ux.settings

import android.content.Intent
import me.zenrario.extras.ActivityCompanion
import me.zenrario.extras.intent.IntentExtra
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.activity.MultiFragmentActivity

class SettingsActivity : MultiFragmentActivity() {
    init {
        Injector.get().inject(this)
    }


    override fun getRootFragmentClass(): Class<*> {
        // The Intent.rootFragmentClass extension is only in scope inside intentOptions; a missing
        // extra makes the !! below throw.
        val rootFragmentClass = with(intentOptions) { intent.rootFragmentClass }
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return rootFragmentClass!!
    }

    /** Static functions & values */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, SettingsActivity::class)
    /** Intent extras */
    object IntentOptions {
        var Intent.rootFragmentClass: Class<*>? by IntentExtra.Serializable()
    }
}
