/*
 * Every get call runs the module's Json builder with its fixed settings.
 */
package org.valnoria.fir.inject

import dagger.internal.Provider

public class AppModule_ProvideJsonFactory(
    private val module: AppModule
) : Provider<Any> {

    public override fun `get`(): Any = module.provideJson()
}
