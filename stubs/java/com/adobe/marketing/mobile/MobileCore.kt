// Stand-in for the Adobe Experience Platform Mobile SDK core and its extensions
// (com.adobe.marketing.mobile), not served here; only the members the app's analytics strategy
// calls. Nothing leaves the device: MobileCore keeps the events dispatched to it, in order, and
// registering extensions completes at once.
package com.adobe.marketing.mobile

import android.app.Application

enum class LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }

object EventType {
    const val ANALYTICS = "com.adobe.eventType.analytics"
    const val CONFIGURATION = "com.adobe.eventType.configuration"
    const val GENERIC_LIFECYCLE = "com.adobe.eventType.generic.lifecycle"
    const val GENERIC_TRACK = "com.adobe.eventType.generic.track"
}

object EventSource {
    const val REQUEST_CONTENT = "com.adobe.eventSource.requestContent"
}

class Event private constructor(val name: String, val type: String, val source: String, val eventData: Map<String, Any?>) {
    class Builder(private val name: String, private val type: String, private val source: String) {
        private var data: Map<String, Any?> = emptyMap()
        fun setEventData(data: Map<String, Any?>) = apply { this.data = HashMap(data) }
        fun build() = Event(name, type, source, data)
    }
}

object MobileCore {
    var application: Application? = null
        private set
    var logLevel = LoggingMode.ERROR
        private set
    val extensions = mutableListOf<Class<*>>()
    val events = mutableListOf<Event>()

    @JvmStatic fun setApplication(application: Application) { this.application = application }
    /**
     * Only stores the mode; the real SDK filters its log output by it.
     */
    @JvmStatic fun setLogLevel(mode: LoggingMode) { logLevel = mode }
    @JvmStatic fun dispatchEvent(event: Event) { synchronized(events) { events += event } }

    @JvmStatic fun registerExtensions(extensions: List<Class<*>>, completionCallback: (Unit) -> Unit) {
        this.extensions += extensions
        completionCallback(Unit)
    }
}

/**
 * The real SDK's EXTENSION is a separate extension class; here it is the object's own class.
 */
object Analytics { @JvmField val EXTENSION: Class<*> = Analytics::class.java }
object Identity { @JvmField val EXTENSION: Class<*> = Identity::class.java }
object Lifecycle { @JvmField val EXTENSION: Class<*> = Lifecycle::class.java }
object Signal { @JvmField val EXTENSION: Class<*> = Signal::class.java }
object UserProfile { @JvmField val EXTENSION: Class<*> = UserProfile::class.java }
object Assurance { @JvmField val EXTENSION: Class<*> = Assurance::class.java }
