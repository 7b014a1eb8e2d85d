/*
 * Shows a screen telling the user the network failed, whose retry button clears the activities of
 * this task and relaunches the startup activity through the injected InternalIntents.
 */
package org.valnoria.fir.ux.auth

import android.os.Bundle
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_network_failed.*
import me.zenrario.extras.ActivityCompanion
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.activity.BaseActivity

class NetworkFailedActivity : BaseActivity() {

    @Inject
    lateinit var internalIntents: InternalIntents

    /**
     * Injection runs at construction, so internalIntents is set before onCreate wires the retry
     * button that uses it.
     */
    init {
        Injector.get().inject(this)
    }

    companion object : ActivityCompanion<IntentOptions>(
        IntentOptions,
        NetworkFailedActivity::class
    )

    object IntentOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_network_failed)

        retryButton.setOnClickListener {
            // Finishing the whole affinity first means startup begins on a task with none of the
            // earlier screens beneath it.
            finishAffinity()
            internalIntents.showStartupActivity(this)
        }
    }
}
