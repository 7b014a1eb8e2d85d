/*
 * Registers analytics strategies in the shared LDSAnalytics list and keeps user dimensions
 * current. The constructor reads remote config to decide whether to add Adobe and Firebase
 * strategies, sets every registered strategy to upload-level logging, then pushes dimensions once.
 * postEvent refreshes dimensions on its first call or once an hour has passed, then logs an empty
 * event to each strategy. postScreen logs screens without refreshing. Dimension values come from
 * the weekday, the installer package and the stored app instance id.
 */
package org.valnoria.fir.analytics

import android.app.Application

import co.touchlab.kermit.Logger

import com.google.firebase.analytics.FirebaseAnalytics

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.fir.R
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel
import org.valnoria.mobile.analytics.adobe.AdobeStrategy
import org.valnoria.mobile.analytics.google.FirebaseStrategy

class DefaultAnalytics @Inject constructor(
    private val aboutUtil: AboutUtil,
    private val application: Application,
    private val applicationScope: CoroutineScope,
    private val deviceUtil: LdsDeviceUtil,
    private val remoteConfig: RemoteConfig,
) : Analytics {

    /**
     * Stays null unless Firebase is enabled in init, and updateFirebaseUserProperties does nothing
     * while it is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Starts at MIN so the hourly check passes until the first refresh sets it.
     */
    private var lastDimensionUpdate: LocalDateTime = LocalDateTime.MIN
    /**
     * Only a non-forced updateDimensions call flips this. The forced call in init short-circuits
     * before compareAndSet, so the first postEvent always refreshes.
     */
    private val dimensionsInitialized = AtomicBoolean(false)

    init {
        // On the production lane the remote config flag decides. On other lanes, the lane's own
        // setting decides.
        val isAdobeAnalyticsEnabled = if (remoteConfig.isProductionNetworkLane) remoteConfig.getBoolean("enableAdobeAnalytics") else remoteConfig.networkLane.isAdobeAnalyticsEnabled
        if (isAdobeAnalyticsEnabled) {
            Logger.d { "Registering Adobe Analytics Strategy" }
            val adobeStrategy = AdobeStrategy(application, application.getString(R.string.adobe_analytics_key))
            adobeStrategy.setLogLevel(LDSAnalytics.logLevel)
            LDSAnalytics.strategies.add(adobeStrategy)
            // sendEventsNow is launched in applicationScope rather than called inline in the
            // constructor.
            applicationScope.launch {
                adobeStrategy.sendEventsNow()
            }
        }

        val isFirebaseAnalyticsEnabled = if (remoteConfig.isProductionNetworkLane) remoteConfig.getBoolean("enableFirebaseAnalytics") else remoteConfig.networkLane.isFirebaseAnalyticsEnabled
        if (isFirebaseAnalyticsEnabled) {
            Logger.d { "Registering Firebase Analytics Strategy" }
            firebaseAnalytics = FirebaseAnalytics.getInstance(application)
            // Properties are set before this strategy is added, so they are in place before it can
            // log anything.
            updateFirebaseUserProperties()
            LDSAnalytics.strategies.add(FirebaseStrategy(firebaseAnalytics!!).apply {
                setLogLevel(LDSAnalytics.logLevel)
            })
        }

        // Sets all strategies to this level
        val level = LogLevel.UPLOAD
        // Applies to every strategy already in the shared list, replacing the level each one was
        // given at registration.
        LDSAnalytics.logLevel = level
        LDSAnalytics.strategies.forEach { it.setLogLevel(level) }

        // Forced, so it ignores the hourly timer. It also calls updateFirebaseUserProperties a
        // second time.
        updateDimensions(force = true)
    }

    /**
     * Returns the first Adobe strategy in the shared list, or null if there is none.
     */
    override fun getAdobeStrategy(): AdobeStrategy? =
        LDSAnalytics.strategies
            .filterIsInstance<AdobeStrategy>()
            .getOrNull(0)

    override fun postEvent() {
        updateDimensions()
        // Each strategy gets its own new empty map.
        LDSAnalytics.strategies.forEach { it.logEvent(HashMap(), LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL) }
    }

    override fun postScreen(name: String) {
        LDSAnalytics.strategies.forEach { it.logScreen(name, HashMap(), LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL) }
    }

    fun updateDimensions(force: Boolean = false) {
        // Example: after a refresh at 10:00, calls up to 11:00 skip and a call at 11:00:01
        // refreshes, since isAfter is strict.
        if (force || dimensionsInitialized.compareAndSet(false, true) || LocalDateTime.now().isAfter(lastDimensionUpdate.plusHours(1))) {
            lastDimensionUpdate = LocalDateTime.now()
            updateFirebaseUserProperties()

            val dimensions: MutableMap<String, String> = LinkedHashMap()

            val isSunday = LocalDateTime.now().dayOfWeek == DayOfWeek.SUNDAY
            dimensions["weekday"] = if (isSunday) "Sunday" else "Monday through Saturday"

            // getInstallerPackageName can return null when no installer is recorded, in which case
            // Unknown is stored.
            dimensions["install_source"] = deviceUtil.application.run { packageManager.getInstallerPackageName(packageName) } ?: "Unknown"

            // runBlocking blocks the calling thread until the preference flow emits, and a null id
            // becomes an empty string.
            val analyticsInstanceId = runBlocking { AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).appInstanceIdFlow.first() ?: "" }
            dimensions["app_instance_id"] = analyticsInstanceId

            // The map replaces the Adobe strategy's dimensions wholesale. Without an Adobe
            // strategy, it is built and discarded.
            getAdobeStrategy()?.let {
                (it as? AdobeStrategy)?.dimensionsMap = dimensions
            }
        }
    }

    /**
     * Sets the same three values as Firebase user properties, repeating the reads, including the
     * blocking preference lookup.
     */
    fun updateFirebaseUserProperties() {
        firebaseAnalytics?.let { firebaseAnalytics ->
            val isSunday = LocalDateTime.now().dayOfWeek == DayOfWeek.SUNDAY
            firebaseAnalytics.setUserProperty("weekday", if (isSunday) "Sunday" else "Monday through Saturday")
            firebaseAnalytics.setUserProperty("install_source", deviceUtil.application.run { packageManager.getInstallerPackageName(packageName) } ?: "Unknown")
            val analyticsInstanceId = runBlocking { AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).appInstanceIdFlow.first() ?: "" }
            firebaseAnalytics.setUserProperty("app_instance_id", analyticsInstanceId)
        }
    }
}
