/*
 * Builds a MainDatabaseWrapper from the Application that the injected provider supplies.
 */
package org.valnoria.fir.datasource.database

import android.app.Application

import dagger.internal.Provider

public class MainDatabaseWrapper_Factory(
    private val contextProvider: Provider<Application>
) : Provider<MainDatabaseWrapper> {

    /**
     * Each call builds a new wrapper; nothing is cached here.
     */
    override fun get(): MainDatabaseWrapper = MainDatabaseWrapper(contextProvider.get())
}
