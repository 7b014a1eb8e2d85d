package org.valnoria.mobile.config

import com.google.gson.JsonObject
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.network.ApiResponse
import org.valnoria.mobile.network.ext.appInfoInterceptor
import org.valnoria.mobile.network.ext.executeSafely
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsNetworkUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Sends config service requests through one client, built at construction with basic auth,
 * timeouts and the user agent.
 */
class RemoteConfigRemoteDataSource constructor(
    private val encryptUtil: EncryptUtil,
    private val networkUtil: LdsNetworkUtil
) {

    companion object {
        private const val DEFAULT_TIMEOUT_MINUTES = 3L
        /**
         * Kept encrypted and decrypted with encryptUtil when the client is built.
         */
        private const val API_USERNAME =
            "1FA5F60052DBAD863DF87F59EBE3B18851B34C1318FA422E40C24DCEA0A77F5D"
        private const val API_PASSWORD =
            "184401762DC1BB8D186FDDEB3E689D29989086772FEEBE6F66332025EC05D970A3B083D360BB47424BD31D95E4B9EFB0"
        private const val BASE_URL = "https://mobileconfig.example/ws/mobile-config-2/"
    }

    /**
     * Must be initialized before remoteConfigService, which is built from this client.
     */
    private val okHttpClient = getStandardClient()
    private val remoteConfigService = getRemoteConfigService(okHttpClient, BASE_URL)

    /**
     * Syncs the app configs with the RemoteConfigService.
     *
     * @param applicationCode the code of the application to sync
     * @param configVersion the version of the configuration
     * @param configLane the lane of the configuration
     * @param configHash the hashcode of the last configuration request or null if there is none.
     *
     * @return Data class that will provide:
     *   .successful = true if request and transformation were successful.
     *   .data = the config or null if none
     *   .error = error message if not successful
     */
    fun requestAppConfig(applicationCode: String, configVersion: String, configLane: String, configHash: String? = null): ApiResponse<JsonObject> {
        return executeSafely(remoteConfigService.getAppConfig(applicationCode, configVersion, configLane, configHash), networkUtil).also {
            // Failures are logged only while the device reports a connection, so failures while
            // offline are not logged.
            if (!it.successful && networkUtil.isConnected()) {
                Timber.e(it.error, "Config service request returned non-successful response")
            }
        }
    }

    /**
     * Creates a standard OK Http Client
     *
     * @return a new instance of OkHttpClient
     */
    private fun getStandardClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()

        // Setup Timeouts and other header needs
        setupStandardHeader(httpClientBuilder)

        // set up username and password
        val username = encryptUtil.decrypt(API_USERNAME) ?: ""
        val password = encryptUtil.decrypt(API_PASSWORD) ?: ""
        // The credentials are captured once here, and the interceptor adds the same header to
        // every request.
        setupBasicAuth(httpClientBuilder, username, password)

        val logger = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not headers or bodies, so the
        // Authorization header does not appear in the log.
        logger.level = HttpLoggingInterceptor.Level.BASIC
        httpClientBuilder.addInterceptor(logger)

        return httpClientBuilder.build()
    }

    /**
     * Sets up the timeouts and the user agent interceptor
     */
    private fun setupStandardHeader(builder: OkHttpClient.Builder) {
        // Both the connect and the read timeout are three minutes.
        builder.connectTimeout(DEFAULT_TIMEOUT_MINUTES, TimeUnit.MINUTES)
        builder.readTimeout(DEFAULT_TIMEOUT_MINUTES, TimeUnit.MINUTES)
        builder.appInfoInterceptor(
            RemoteConfigUserAgentInfo.getUserAgent(),
            "" // Clear the default HTTP accept parameter so we control HTTP accept
        )
    }

    private fun getRemoteConfigService(client: OkHttpClient, baseUrl: String): RemoteConfigService {
        // newBuilder shares the connection pool and interceptors of the given client, and Retrofit
        // uses the copy built from it.
        return client.newBuilder().let {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(it.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RemoteConfigService::class.java)
        }
    }

    /**
     * Adds basic authentication headers to the OKHttp client builder
     *
     * @param builder OKHttp client builder
     * @param username basic authentication username
     * @param password basic authentication password
     */
    private fun setupBasicAuth(builder: OkHttpClient.Builder, username: String, password: String) {
        builder.addInterceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader("Authorization", Credentials.basic(username, password))
                .build()
            chain.proceed(newRequest)
        }
    }
}
