/*
 * Sends analytics events and screen views to the Adobe Mobile SDK as dispatched events. The
 * constructor sets up the SDK: it points it at the application, dispatches an app-ID configuration
 * event, and registers the SDK extensions. It also hooks activity resume and pause so the SDK gets
 * lifecycle start and pause events. logEvent and logScreen filter by scope level, merge the
 * caller's map with dimensionsMap, and dispatch a track event. sendEventsNow waits until extension
 * registration has reported back, then asks the SDK to send its queued hits.
 */
package org.valnoria.mobile.analytics.adobe

import android.app.Activity
import android.app.Application
import android.os.Bundle

import co.touchlab.kermit.Logger

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventSource
import com.adobe.marketing.mobile.EventType
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.services.Log

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Analytics strategy that reports events and screens through the Adobe Mobile SDK.
 */
public class AdobeStrategy(application: Application, trackingId: String) : LDSAnalytics.Strategy, CoroutineScope {

    /**
     * Because the dispatcher is Unconfined, a launch runs straight away on the calling thread
     * until it first suspends. Because of the SupervisorJob, one failing child does not cancel the
     * others.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Unconfined + SupervisorJob()

    private var logLevel: LDSAnalytics.LogLevel = LDSAnalytics.LogLevel.NONE

    private val eventScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
    private val screenScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
    /**
     * This map is merged into the context data of every event and screen. Its keys override
     * same-named keys from the caller's map.
     */
    var dimensionsMap: Map<String, Any?> = emptyMap()
    private val churchAccountIdMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * The registerExtensions callback completes this value. sendEventsNow suspends on it.
     */
    private val initialized = CompletableDeferred<Unit>()

    init {
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.ERROR)
        // Any exception during setup is only logged, so construction still succeeds. If the
        // exception is thrown before registerExtensions is reached, initialized never completes,
        // and sendEventsNow would then wait forever.
        try {
            val appIdData: MutableMap<String, Any> = HashMap()
            appIdData["config.appId"] = trackingId
            val event =
                Event.Builder(
                    "Configure with App ID",
                    EventType.CONFIGURATION,
                    EventSource.REQUEST_CONTENT
                )
                    .setEventData(appIdData)
                    .build()

            // The app-ID configuration event is dispatched before the extensions are registered.
            MobileCore.dispatchEvent(event)

            MobileCore.registerExtensions(
                listOf(
                    Analytics.EXTENSION,
                    Identity.EXTENSION,
                    Lifecycle.EXTENSION,
                    Signal.EXTENSION,
                    UserProfile.EXTENSION,
                    Assurance.EXTENSION
                ),
                initialized::complete
            )

            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

                }

                override fun onActivityResumed(activity: Activity) {
                    // Update to current context
                    MobileCore.setApplication(application)
                    // With the Unconfined dispatcher, this block starts on the thread that called
                    // onActivityResumed.
                    launch {
                        val startData: MutableMap<String, Any> = HashMap()
                        startData["action"] = "start"
                        val startEvent =  Event.Builder("Lifecycle Start",
                            EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT)
                            .setEventData(startData)
                            .build()
                        MobileCore.dispatchEvent(startEvent)
                    }
                }

                // Unlike the resume handler, the pause event is dispatched directly, not inside
                // launch.
                override fun onActivityPaused(activity: Activity) {
                    val pauseData: MutableMap<String, Any> = HashMap()
                    pauseData["action"] = "pause"
                    val pauseEvent =  Event.Builder("Lifecycle Pause",
                        EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT)
                        .setEventData(pauseData)
                        .build()
                    MobileCore.dispatchEvent(pauseEvent)
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }


                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
                }

            })
        } catch (e: Exception) {
            Logger.e(
                e,
                message = { "Failed to register AdobeStrategy" }
            )
        }
    }

    override fun setLogLevel(logLevel: LDSAnalytics.LogLevel) {
        this.logLevel = logLevel
    }

    private fun consoleLogMessage(level: LDSAnalytics.LogLevel, message: String) {
        // A message prints only when its level's ordinal is at most the configured level's
        // ordinal. For example, an EVENT message prints only if logLevel's ordinal is at least
        // EVENT's ordinal.
        if (level.ordinal <= logLevel.ordinal)  {
            Logger.d(message)
        }
    }

    override fun logEvent(map: Map<String, Any>, level: LDSAnalytics.ScopeLevel) {
        // Events whose scope ordinal is above the default event scope are dropped without logging
        // or dispatch.
        if (level.ordinal > eventScopeLevel.ordinal) {
            return
        }

        val action = "Change Request Form Submitted"
        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logEvent($action)")
        // Each parameter is logged only at the most detailed log levels
        if (logLevel.ordinal >= 4) {
            for (key in map.keys) {
                consoleLogMessage(LDSAnalytics.LogLevel.VERBOSE, "  " + key + ":" + map[key])
            }
        }

        // Kotlin map plus keeps the last value for a duplicate key. So churchAccountIdMap beats
        // dimensionsMap, which beats the caller's map.
        val analyticParams = map + dimensionsMap + churchAccountIdMap
        val trackData: MutableMap<String, Any?> = HashMap()
        trackData["action"] = action
        // The merged parameters go under the contextdata key, next to the action name, in one
        // track event.
        trackData["contextdata"] = analyticParams
        val event = Event.Builder(
                "Analytics Track",
                EventType.GENERIC_TRACK,
                EventSource.REQUEST_CONTENT
            )
                .setEventData(trackData)
                .build()
        MobileCore.dispatchEvent(event)
    }

    override fun logScreen(screenName: String, map: Map<String, Any>, level: LDSAnalytics.ScopeLevel) {
        // Screens above the default screen scope level are ignored entirely.
        if (level.ordinal > screenScopeLevel.ordinal) {
            return
        }

        val screenParams = map + dimensionsMap + churchAccountIdMap

        val action = "logScreen($screenName)"
        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, action)

        var trackData: MutableMap<String, Any?> = HashMap()
        // Screens are reported under the state key rather than action.
        trackData["state"] = screenName
        trackData["contextdata"] = screenParams
        val event = Event.Builder("Analytics Track",
            EventType.GENERIC_TRACK, EventSource.REQUEST_CONTENT)
            .setEventData(trackData)
            .build()
        MobileCore.dispatchEvent(event)
    }

    suspend fun sendEventsNow() {
        // Call this from a coroutine. It suspends until extension registration finishes, so the
        // kick event is never dispatched before the extensions exist.
        initialized.await()
        val kickedData: MutableMap<String, Any> = HashMap()
        kickedData["forcekick"] = true
        val kickEvent = Event.Builder("ForceKickHits",
            EventType.ANALYTICS, EventSource.REQUEST_CONTENT)
            .setEventData(kickedData)
            .build()
        MobileCore.dispatchEvent(kickEvent)
        Log.debug("Analytics", "Analytics", "sendQueuedHits - Kick all hits event was sent")

    }
}
