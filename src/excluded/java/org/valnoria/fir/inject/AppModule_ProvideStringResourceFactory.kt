/*
 * Each get casts the provided object to Application and passes it to the module to build a
 * StringResource.
 */
package org.valnoria.fir.inject

import android.app.Application

import dagger.internal.Provider

public class AppModule_ProvideStringResourceFactory(
    private val module: AppModule,
    private val applicationProvider: Provider<Any>
) : Provider<Any> {

    public override fun `get`(): Any = module.provideStringResource(
            applicationProvider.get() as Application)
}
