/*
 * Hilt module for the singleton component that builds app-wide objects, mostly from the
 * Application in the graph. Only the Json provider is a singleton, so the other providers run
 * again on every request.
 */
package org.valnoria.fir.inject

import android.app.Application

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.domain.StringResourceImpl
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun provideStringResource(application: Application): StringResource =
        StringResourceImpl(application = application)

    @Provides
    internal fun provideAboutPreferences(application: Application): AboutPrefs =
        AboutPrefs(application = application)

    @Provides
    fun provideAboutRemoteConfig(application: Application): AboutRemoteConfig =
        AboutRemoteConfig(application = application)

    /**
     * The WorkManager that androidx.startup initialized; the factory hands this module nothing.
     */
    @Provides
    @Suppress("DEPRECATION")
    fun provideWorkManager(): WorkManager = WorkManager.getInstance()

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        // Polymorphic values are written as a two-element array of type name and value, not as an
        // object with a discriminator field.
        useArrayPolymorphism = true
    }
}
