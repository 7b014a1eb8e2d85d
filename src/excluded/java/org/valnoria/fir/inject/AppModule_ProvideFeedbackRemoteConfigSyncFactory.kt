package org.valnoria.fir.inject

import android.app.Application
import dagger.internal.Provider
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync

class AppModule_ProvideFeedbackRemoteConfigSyncFactory : Provider<FeedbackRemoteConfigSync> {
    private lateinit var module: AppModule
    private lateinit var applicationProvider: javax.inject.Provider<Application>

    /**
     * Each get() constructs a new FeedbackRemoteConfigSync from the current Application.
     */
    override fun get(): FeedbackRemoteConfigSync {
        return FeedbackRemoteConfigSync(applicationProvider.get())
    }
}
