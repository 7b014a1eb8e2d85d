package org.valnoria.fir.stubs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.io.File
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.dev.DevInfoContentProvider
import org.valnoria.fir.R

/**
 * Starts the stand-ins for the servers and host programs the app talks to (stubs/java) and points
 * the app at them through the settings it already reads; the start command and the tests call
 * [start] once the app is up, under Robolectric.
 *
 * - Firebase's part: Firebase is started from the app's own google-services values, and the
 *   remote-config defaults become the app's defaults file with apiBaseUrl, cdnBaseUrl and
 *   pushConfigBaseUrl naming the API, CDN and push stand-ins (the production lane, the default,
 *   reads these); the Firebase stand-in's remote-config template holds the same three, and
 *   Installations registers the app there; the device's FCM token is stored as Play services left it.
 * - The about library's config URLs (its "<package>_about" preferences) name files on the CDN
 *   stand-in; its feedback config, published there, names the e-mail stand-in.
 * - The companion developer app: its content provider is registered and its package installed.
 * - The identity server's stand-in, reached through the JVM's HTTPS proxy setting, which also
 *   takes the about library's fixed CDN host to the CDN stand-in's files; the device is online and
 *   has a browser.
 */
class StandIns private constructor(
    val api: ApiServer,
    val cdn: CdnServer,
    val push: PushServer,
    val email: EmailServer,
    val identity: IdentityServer,
    val devInfo: DevInfoContentProvider,
) {
    private val mobileCdn = CdnServer(IdentityServer.sslContext, cdn.files)
    val firebase = FirebaseServer(IdentityServer.sslContext)

    private val toldCallbacks = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /**
     * Android's part that Robolectric leaves out: a network callback hears of the active network
     * once it is registered (WorkManager's network constraint waits for it).
     */
    fun tellNetworkCallbacks(application: Application = RuntimeEnvironment.getApplication()) {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: return
        val registered = shadowOf(connectivity).networkCallbacks
        toldCallbacks.retainAll(registered)
        registered.filter { toldCallbacks.add(it) }.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
        }
    }

    /** The device loses its network (false) or gets it back (true); the told callbacks hear of the loss. */
    fun setOnline(online: Boolean, application: Application = RuntimeEnvironment.getApplication()) {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        connectivity.activeNetwork?.let { network -> toldCallbacks.forEach { it.onLost(network) } }
        toldCallbacks.clear()
        shadowOf(connectivity).setDefaultNetworkActive(online)
    }

    fun stop() {
        listOf(api, cdn, mobileCdn, firebase, push, email).forEach { it.stop() }
        identity.stopWithProxy()
    }

    companion object {
        fun start(application: Application = RuntimeEnvironment.getApplication(), seedDir: File = File("src/main/assets/demo")): StandIns {
            val standIns = StandIns(
                ApiServer(seedDir), CdnServer(), PushServer(), EmailServer(), IdentityServer.create(),
                Robolectric.setupContentProvider(DevInfoContentProvider::class.java, DevInfoContentProvider.AUTHORITY),
            )
            listOf(standIns.api, standIns.cdn, standIns.mobileCdn, standIns.firebase, standIns.push, standIns.email).forEach { it.start() }
            standIns.identity.tunnel(IdentityServer.MOBILE_CDN_HOST, standIns.mobileCdn)
            FirebaseServer.FIREBASE_HOSTS.forEach { standIns.identity.tunnel(it, standIns.firebase) }
            standIns.identity.startWithProxy()
            shadowOf(application.packageManager).installPackage(PackageInfo().apply {
                packageName = "org.valnoria.dev"
                applicationInfo = ApplicationInfo().apply { packageName = "org.valnoria.dev" }
            })

            // The device has a browser for the sign-in page.
            shadowOf(application.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.browser"; name = "BrowserActivity" } },
            )
            // The device is online: its active network is a validated Wi-Fi network that reaches the internet.
            val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                listOf(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                    NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                    NetworkCapabilities.NET_CAPABILITY_FOREGROUND, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                ).forEach(shadowOf(it)::addCapability)
            })

            if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
            // Google Play services' part: it gave the device its FCM registration token, which the
            // messaging SDK keeps under the sender id for this version (Robolectric has no Play services).
            val token = JSONObject(mapOf("token" to "fcm-token-${application.packageName}", "timestamp" to System.currentTimeMillis(),
                "appVersion" to application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode.toString()))
            application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|${FirebaseApp.getInstance().options.gcmSenderId}|*", token.toString()).commit()
            val urls = mapOf(
                "apiBaseUrl" to standIns.api.baseUrl,
                "cdnBaseUrl" to standIns.cdn.baseUrl,
                "pushConfigBaseUrl" to standIns.push.baseUrl,
            )
            standIns.firebase.values += urls
            val defaults = DefaultsXmlParser.getDefaultsFromXml(application, R.xml.remote_config_defaults) + urls
            val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
            while (!task.isComplete) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }

            val cdn = standIns.cdn.baseUrl
            standIns.cdn.files["feedback.json"] = StandInServer.Reply(200, """{"feedbackBaseUrl":"${standIns.email.baseUrl}"}""".toByteArray())
            application.getSharedPreferences(application.packageName + "_about", Context.MODE_PRIVATE).edit()
                .putString("about_master_remote_config_url", cdn + "about.json")
                .putString("feedback_remote_config_url", cdn + "feedback.json")
                .putString("legal_remote_config_url", cdn + "legal.json")
                .putString("app_list_language_config_url", cdn + "apps/index.json")
                .putString("app_list_remote_config_url", cdn + "apps/")
                .commit()
            return standIns
        }
    }
}
