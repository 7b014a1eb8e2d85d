/*
 * On each get call, takes the Application from its provider, casts it, and has the module build a
 * new AboutRemoteConfig.
 */
package org.valnoria.fir.inject

import android.app.Application

import dagger.internal.Provider

public class AppModule_ProvideAboutRemoteConfigFactory(
    private val module: AppModule,
    private val applicationProvider: Provider<Any>
) : Provider<Any> {

    public override fun `get`(): Any {
        return module.provideAboutRemoteConfig(applicationProvider.get() as
                Application)
    }
}
