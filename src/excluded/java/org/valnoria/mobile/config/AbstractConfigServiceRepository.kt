package org.valnoria.mobile.config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsNetworkUtil
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Fetches each application's config from the config service and applies changes all-or-nothing.
 * Subclasses supply hash storage and config persistence.
 */
abstract class AbstractConfigServiceRepository constructor(
    encryptUtil: EncryptUtil,
    networkUtil: LdsNetworkUtil,
    private val gson: Gson = Gson()
) {
    internal val configServiceRemoteDataSource = RemoteConfigRemoteDataSource(encryptUtil, networkUtil)

    /**
     * Returns the hash of the last applied config, or null when there is none. A null hash leaves
     * the hash query parameter out of the request.
     */
    abstract fun getHashCode(applicationCode: String): String?

    abstract fun <T> updateConfig(applicationCode: String, config: T): Boolean

    /**
     * Called only after updateConfig returns true for the same application code.
     */
    abstract fun updateHashCode(applicationCode: String, newHashCode: String)

    /**
     * Requests run one after another. Any failed or invalid response discards every update
     * gathered so far, so a partial sync never reaches updateConfig.
     */
    suspend fun syncAppConfig(configParameters: List<RemoteConfigParameter<*>>) {
        coroutineScope {
            // Maps applicationCode to the parsed config that needs to be updated
            val configsToUpdate = mutableMapOf<String, BaseRemoteConfigDto<*>>()
            for (parameters in configParameters) {
                // get the hash code using the abstract getHashCode function
                val hashCode = getHashCode(parameters.applicationCode)

                // Make the call to getAppConfig for the current application
                val response = configServiceRemoteDataSource.requestAppConfig(
                    parameters.applicationCode,
                    parameters.version,
                    parameters.lane,
                    hashCode
                )

                // Get the response data
                val responseData = response.data

                // A "no updates" message passes this check, but it fails parsing below and is
                // skipped rather than ending the loop.
                if (!response.successful || responseData == null || !isValidConfigResponse(responseData)) {
                    // If even one transaction fails, cancel all pending updates.
                    Timber.d("syncAppConfig transaction failed while syncing (${parameters.applicationCode}. Canceling all pending updates.")
                    // Clearing and breaking means no application is requested after a failure, and
                    // configs already parsed earlier in this sync are not applied.
                    configsToUpdate.clear()
                    break
                }

                // If the response is valid, parse it into its type (if possible). null if parsing fails
                val mappedResponse = parseConfigResponse(
                    responseData,
                    parameters.dtoClass
                )

                // If parsing succeeds, the hash code sent up differs from the returned hash code and there are
                // values, then an update needs to happen for this applicationCode
                if (mappedResponse != null && hashCode != mappedResponse.hash && mappedResponse.values != null) {
                    Timber.d("Configuration changed for applicationCode: ${parameters.applicationCode}")
                    // If the same applicationCode appears twice in configParameters, the later
                    // entry overwrites the earlier one.
                    configsToUpdate[parameters.applicationCode] = mappedResponse
                }
            }

            // Now update the configs in the main thread
            withContext(Dispatchers.Main) {
                // updateConfig and updateHashCode are always called on the main thread.
                configsToUpdate.forEach { (code, config) ->
                    // Only configs with values are added to configsToUpdate; the check is repeated here
                    // so the values can be passed on as non-null.
                    if (config.values != null && updateConfig(code, config.values)) {
                        val configHash = config.hash ?: ""
                        // The hash is stored only after updateConfig succeeds, so a failed update
                        // is fetched again on the next sync.
                        updateHashCode(code, configHash)
                    }
                }
            }
        }
    }

    /**
     * Determines if the configuration service's response is valid. Valid means that the response has a hash and
     * the returned values map is not empty, or the message returned is the string "no updates"
     *
     * @param rawJsonObject the config service response
     * @return true if the response is valid, false if it is not.
     */
    private fun isValidConfigResponse(rawJsonObject: JsonObject): Boolean =
        try {
            // && binds tighter than ||. A hash with a missing or non-object "values" throws here,
            // so the response counts as invalid even if it also has a message.
            rawJsonObject.has("hash") && rawJsonObject.getAsJsonObject("values").size() > 0 ||
                    rawJsonObject.has("message") && rawJsonObject.getAsJsonPrimitive("message").asString == "no updates"
        } catch (e: Exception) {
            false
        }

    /**
     * Attempts to parse JsonObject (config service response) to a BaseRemoteConfigDto.
     * Returns the resulting BaseRemoteConfigDto if successful, returns null if not.
     *
     * @param rawResponse the JsonObject to parse into BaseRemoteConfigDto
     * @param configClass the java class object for the config type
     * @return The parsed JsonObject to BaseRemoteConfig or null if parsing failed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> parseConfigResponse(rawResponse: JsonObject, configClass: Class<T>): BaseRemoteConfigDto<T>? {
        try {
            // Only checks that the keys exist. A "no updates" response lacks them and yields null.
            if (rawResponse.has("hash") && rawResponse.has("values")) {
                // Building the parameterized type keeps configClass as the values type for Gson,
                // which a plain class literal would lose to erasure.
                val type: Type = TypeToken.getParameterized(BaseRemoteConfigDto::class.java, configClass).type
                return gson.fromJson(rawResponse, type)
            }
        } catch (e: Exception) {
            // Parse failures are logged and handled like an unchanged config, not as a failed
            // transaction.
            Timber.e(e, "Unable to parse config to specified type")
        }
        return null
    }
}
