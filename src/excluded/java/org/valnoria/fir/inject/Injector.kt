/*
 * Holds the process-wide AppComponent; get() throws UninitializedPropertyAccessException until
 * init has built it.
 */
package org.valnoria.fir.inject

import android.app.Application

object Injector {

    lateinit var appComponent: AppComponent

    fun init(app: Application) {
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(app))
            .build()
    }

    fun get(): AppComponent = appComponent
}
