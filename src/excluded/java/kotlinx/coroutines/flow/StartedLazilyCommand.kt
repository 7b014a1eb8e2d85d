/*
 * Holds the suspend bodies that several coroutine lambdas delegate to: starting a shared flow,
 * coalescing concurrent loads, running Ktor engine requests and writing their bodies, and syncing
 * Firebase defaults, OAuth discovery data and CDN remote configs into DataStore. The object keeps
 * no state of its own, and every method works only on the objects passed in. The one chain between
 * methods runs from syncLegal to launchLegal, which saves through saveLegalRemoteConfig on
 * processScope. The two CDN sync methods share an order: check connectivity, read the stored etag,
 * make the cached request, persist any new etag, then persist the payload.
 */
package kotlinx.coroutines.flow

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.okta.authfoundation.util.CoalescingOrchestrator
import io.ktor.client.call.body
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.engine.okhttp.StreamRequestBody
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.SinkByteWriteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.SubscriptionCountStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.io.OutputStreamSink
import okio.BufferedSink
import org.valdaza.mobile.commons.coroutine.processScope
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.network.executeSafelyCached
import org.json.JSONException
import org.json.JSONObject
import org.valnoria.fir.R
import org.valnoria.ldsaccount.okta.config.OauthConfigDto
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.ldsaccount.prefs.PinPrefsImpl
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource
import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigDto
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigDto
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

// Suspend bodies of coroutine lambdas shared by flow sharing, Ktor engines and the app's remote configs.
object StartedLazilyCommand {

    // Emits START once the first subscriber appears.
    suspend fun subscriptionCountCollect(collector: FlowCollector<SharingCommand>, impl: SubscriptionCountStateFlow): Nothing {
        // Local flag, so START is emitted at most once per call; later drops to zero and rises
        // again emit nothing. The Nothing return type means this returns only by throwing, such as
        // on cancellation.
        var started = false
        impl.collect { count ->
            if (count > 0 && !started) {
                started = true
                collector.emit(SharingCommand.START)
            }
        }
    }

    // Returns cached data, or joins the running load (starting a new one if none is active).
    suspend fun fetchConfigResult(scope: CoroutineScope, ref: Ref.ObjectRef<CoalescingOrchestrator<Any?>>): Any? {
        // The check-and-start runs under the orchestrator's lock, so concurrent callers agree on a
        // single deferred instead of each starting a load.
        val deferred = synchronized(ref.element.lock) {
            val orchestrator = ref.element
            if (orchestrator.dataInitialized) {
                // Non-local return out of the inline synchronized block: cached data is returned
                // at once, with no await.
                return orchestrator.data
            }
            var deferred = orchestrator.deferred
            // A cancelled deferred is replaced by a new load. A deferred that finished normally is
            // kept, and awaiting it again yields its earlier result.
            if (deferred == null || deferred.isCancelled) {
                deferred = scope.async { orchestrator.load() }
                orchestrator.deferred = deferred
            }
            deferred
        }
        // Awaited outside the lock, so other callers are not blocked while load runs. A failure in
        // load is thrown to every caller sharing this deferred.
        return deferred.await()
    }

    suspend fun executeRequest(engine: HttpClientEngine, data: HttpRequestData): Any? {
        // A missing Job or an inactive one (completing or cancelled) both count as a closed
        // client.
        val job = engine.coroutineContext[Job]
        if (job == null || !job.isActive) {
            throw ClientEngineClosedException("Client already closed")
        }
        return engine.execute(data)
    }

    /**
     * The cast throws ClassCastException for any other OutgoingContent type.
     */
    suspend fun writeContent(scope: WriterScope, content: OutgoingContent) {
        (content as ChannelWriterContent).writeTo(scope.channel)
    }

    suspend fun writeRequestBody(body: StreamRequestBody, sink: BufferedSink) {
        try {
            // The channel produced by block is copied into the OkHttp sink's output stream through
            // kotlinx-io adapters.
            val channel = body.block()
            channel.copyTo(SinkByteWriteChannel(OutputStreamSink(sink.outputStream())))
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw StreamAdapterIOException(e)
        }
    }

    suspend fun writeAndClose(channel: ByteChannel, content: OutgoingContent) {
        (content as ChannelWriterContent).writeTo(channel)
        // Closing after the write marks end of stream for the reader. If writeTo throws, the close
        // is skipped.
        channel.close()
    }

    suspend fun writeChannelContent(scope: WriterScope, content: ChannelWriterContent) {
        content.writeTo(scope.channel)
    }

    suspend fun invokeWithResponse(block: suspend (HttpResponse) -> Any?, response: HttpResponse): Any? {
        return block(response)
    }

    /**
     * These one-line helpers only forward to the flow, operator or collector, adding no logic.
     */
    suspend fun runFlow(coroutine: ProducerCoroutine<Any?>, flow: ChannelFlow<Any?>) { flow.collectTo(coroutine) }

    suspend fun runOperator(collector: FlowCollector<Any?>, operator: ChannelFlowOperator<Any?, Any?>) { operator.flowCollect(collector) }

    suspend fun runCollect(flow: Flow<Any?>, collector: SendingCollector<Any?>) { flow.collect(collector) }

    suspend fun emitValue(value: Any?, collector: FlowCollector<Any?>) { collector.emit(value) }

    // Parses the bundled defaults XML into key/value pairs and stores them as default configs.
    suspend fun loadDefaults(config: FirebaseRemoteConfig): Any? {
        val context: Context = config.context
        // Duplicate keys keep the last value parsed.
        val map = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            // With no resources the map stays empty, and an empty defaults container is still
            // stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType: Int = xml.eventType
                var name: String? = null
                var key: String? = null
                var value: String? = null
                // XmlPullParser event codes: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        name = xml.name
                    } else if (eventType == 3) {
                        // A pair is stored only when both key and value were seen. Both are reset
                        // either way, so a partial entry cannot leak into the next one.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                map[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // Clearing name on every end tag stops whitespace text between tags from
                        // being taken as a key or value.
                        name = null
                    } else if (eventType == 4 && name != null) {
                        // Trace: <entry><key>a</key><value>1</value></entry> sets key "a", then
                        // value "1", and the closing entry stores map["a"] = "1".
                        when (name) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (xmlPullParserException: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xmlPullParserException)
        } catch (iOException: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", iOException)
        }
        val task: Task<Void?> = try {
            val builder = ConfigContainer.newBuilder()
            // The flat key/value map becomes the container's JSON blob.
            builder.blob = JSONObject(map as Map<*, *>)
            val container = builder.build()
            // The put result is mapped to a null-valued Task, so callers only see completion. If
            // the put fails, the Task fails and await throws.
            config.defaultConfigsCache.put(container)
                .onSuccessTask<Void?>(FirebaseExecutors.directExecutor()) { Tasks.forResult(null) }
        } catch (jSONException: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jSONException)
            Tasks.forResult(null)
        }
        return task.await()
    }

    suspend fun updateOauthWellKnowns(wellKnowns: OauthWellKnowns, configuration: OauthConfiguration): OauthWellKnowns.ConfigUpdateStatus {
        val failed = OauthWellKnowns.ConfigUpdateStatus.FAILED_TO_UPDATE
        // When offline, no request is made.
        if (!wellKnowns.networkUtil.isConnected()) {
            return failed
        }
        try {
            val response = wellKnowns.httpClient.get(configuration.issuer + "/.well-known/openid-configuration")
            // A non-2xx status is logged with a CrashLogException for a stack trace, and nothing
            // is saved.
            if (!response.status.isSuccess()) {
                Logger.e("Failed to update Okta well-knowns: request not successful (" + response.status + ")", CrashLogException())
                return failed
            }
            val dto = response.body<OauthConfigDto>()
            // The config is saved before UP_TO_DATE is returned. If saveConfig throws, control
            // goes to the catch and the result is FAILED_TO_UPDATE.
            wellKnowns.saveConfig(dto)
            return OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE
        } catch (exception: Exception) {
            Logger.e("Failed to update Okta well-knowns: request failed", exception)
        }
        Logger.w("Failed to update Okta well-knowns")
        return failed
    }

    suspend fun updateAuthKey(preferences: MutablePreferences, impl: OauthPrefsImpl) {
        // Writes null through setString for the current account key into the preferences passed
        // in. Committing them is up to the caller.
        impl.setString(preferences, impl.authManagerKeys.currentChurchAccountId, null)
    }

    suspend fun resetPinCounts(impl: PinPrefsImpl, key: String) {
        // DataStore edit runs updateCounts inside one transaction, so the count change for key is
        // committed atomically.
        impl.getDataStore(impl.application).edit { preferences -> impl.updateCounts(preferences, key, false) }
    }

    // Shows the last typed character for a moment before masking it too.
    suspend fun maskPassword(masked: MutableState<String>, input: MutableState<String>) {
        val bullet = '\u2022'.toString()
        // A deletion or an unchanged length masks everything with no reveal. Example: masked "•••"
        // and input "ab" give "••".
        if (input.value.length <= masked.value.length) {
            masked.value = bullet.repeat(input.value.length)
        } else {
            masked.value = bullet.repeat(input.value.length - 1) + input.value.last()
            delay(1500L)
            masked.value = bullet.repeat(input.value.length)
        }
    }

    suspend fun saveLegalRemoteConfig(source: AboutRemoteConfigPreferenceDataSource, config: LegalRemoteConfigDto) {
        // Runs the legal config write inside one DataStore edit transaction.
        source.getDataStore(source.context).edit { preferences ->
            AboutRemoteConfigPreferenceDataSource.writeLegalRemoteConfig(preferences, config)
        }
    }

    suspend fun syncFeedback(
        networkUtil: NetworkUtil,
        preferenceDataSource: Lazy<AboutRemoteConfigPreferenceDataSource>,
        cdn: MobileCdnService,
    ) {
        // When offline, nothing is requested or changed.
        if (!networkUtil.isConnected()) {
            Logger.d("Feedback sync skipped, no network")
            return
        }
        // firstOrNull gives null when the flow completes without emitting; that etag goes to
        // getFeedbackRemoteConfig.
        val etag = preferenceDataSource.value.feedbackEtagFlow.firstOrNull()
        val response: CacheApiResponse<FeedbackRemoteConfigDto> = executeSafelyCached(
            cdn.httpClient,
            { getFeedbackRemoteConfig(etag) },
            { httpResponse -> httpResponse.body<FeedbackRemoteConfigDto>() },
        )
        when (response) {
            is CacheApiResponse.Success -> {
                // A new etag is stored only when present, and before the payload is checked, so it
                // is saved even when data is null.
                val newEtag = response.etag
                if (newEtag != null) {
                    val dataSource = preferenceDataSource.value
                    dataSource.getDataStore(dataSource.context).edit { preferences ->
                        preferences[AboutRemoteConfigPreferenceDataSource.FEEDBACK_ETAG_KEY] = newEtag
                    }
                }
                val config = response.data
                // Success with null data leaves the stored base URL unchanged.
                if (config == null) {
                    Logger.w("No feedback remote config")
                } else {
                    val feedbackBaseUrl = config.feedbackBaseUrl
                    // A null or blank URL is ignored, so the previously stored URL stays.
                    if (feedbackBaseUrl != null && feedbackBaseUrl.isNotBlank()) {
                        val dataSource = preferenceDataSource.value
                        dataSource.getDataStore(dataSource.context).edit { preferences ->
                            preferences[AboutRemoteConfigPreferenceDataSource.FEEDBACK_BASE_URL_KEY] = feedbackBaseUrl
                        }
                    }
                }
            }
            is CacheApiResponse.Failure -> {
                // The lambda form builds the message only if the error is logged. A null message
                // falls back to the response's toString.
                Logger.e {
                    // This when is exhaustive without else, so a new Failure subtype would need a
                    // branch here.
                    val message = when (response) {
                        is CacheApiResponse.Failure.Error -> response.message ?: response.toString()
                        is CacheApiResponse.Failure.Exception -> response.message ?: response.toString()
                    }
                    "Failed to fetch feedback remote config (" + message + ")"
                }
            }
        }
    }

    suspend fun syncLegal(
        networkUtil: NetworkUtil,
        preferenceDataSource: Lazy<AboutRemoteConfigPreferenceDataSource>,
        cdn: MobileCdnService,
    ) {
        if (!networkUtil.isConnected()) {
            Logger.d("Legal sync skipped, no network")
            return
        }
        val etag = preferenceDataSource.value.legalEtagFlow.firstOrNull()
        val response: CacheApiResponse<LegalRemoteConfigDto> = executeSafelyCached(
            cdn.httpClient,
            { getLegalRemoteConfig(etag) },
            { httpResponse -> httpResponse.body<LegalRemoteConfigDto>() },
        )
        // Any non-success response is logged without detail and returns early, so the stored etag
        // and config stay unchanged.
        if (response !is CacheApiResponse.Success) {
            Logger.e("Failed to fetch legal remote config")
            return
        }
        val newEtag = response.etag
        if (newEtag != null) {
            val dataSource = preferenceDataSource.value
            dataSource.getDataStore(dataSource.context).edit { preferences ->
                preferences[AboutRemoteConfigPreferenceDataSource.LEGAL_ETAG_KEY] = newEtag
            }
        }
        val data = response.data
        if (data == null) {
            Logger.w("No legal remote config")
        } else {
            // Unlike feedback, the legal payload is saved in a separately launched coroutine, so
            // syncLegal can return before the save completes.
            launchLegal(preferenceDataSource.value, data)
        }
    }

    fun launchLegal(value: AboutRemoteConfigPreferenceDataSource, data: LegalRemoteConfigDto) {
        // Fire-and-forget: the launched save is not awaited, and its failures don't reach
        // syncLegal's caller.
        processScope.launch { saveLegalRemoteConfig(value, data) }
    }

}
