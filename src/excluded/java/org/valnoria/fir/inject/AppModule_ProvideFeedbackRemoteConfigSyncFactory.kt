/*
 * Supplies FeedbackRemoteConfigSync instances to Dagger, building each one from the Application
 * returned by the injected provider.
 */
package org.valnoria.fir.inject

import android.app.Application
import dagger.internal.Provider
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync

/**
 * This class holds no built instance, so any reuse of the result is left to whatever wraps this
 * Provider.
 */
class AppModule_ProvideFeedbackRemoteConfigSyncFactory(
    private val module: AppModule,
    private val applicationProvider: javax.inject.Provider<Application>,
) : Provider<FeedbackRemoteConfigSync> {

    /**
     * Each get() constructs a new FeedbackRemoteConfigSync from the current Application.
     */
    override fun get(): FeedbackRemoteConfigSync {
        return FeedbackRemoteConfigSync(applicationProvider.get())
    }
}
