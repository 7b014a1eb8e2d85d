// Stand-in for the identity server that the sign-in library (org.valnoria.ldsaccount.okta) calls on
// the configured hosts (OauthConfiguration: ident.app.example, ident-int.app.example): the discovery
// document, the keys that serve as its heartbeat, and the token endpoint (client credentials, and
// refresh tokens that the sign-in SDK's stand-in gave). It answers over TLS with a certificate made
// at start for those hosts, and an HTTPS proxy on the loopback address tunnels to it; start() points
// the JVM's standard settings (https.proxyHost/Port, javax.net.ssl.trustStore) at the two. The proxy
// also tunnels the other fixed hosts that the app's code names (the about library's CDN,
// MOBILE_CDN_HOST; Firebase's, FirebaseServer.FIREBASE_HOSTS) to the stand-in that tunnel() names,
// which answers with the same certificate.
package org.valnoria.fir.stubs

import com.okta.webauthenticationui.WebAuthentication
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class IdentityServer private constructor(sslContext: SSLContext) : StandInServer(sslContext) {
    private val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val tunnels = mutableMapOf<String, StandInServer>()

    /** CONNECTs to [host] go to [server] (made with [sslContext]). */
    fun tunnel(host: String, server: StandInServer) {
        tunnels[host] = server
    }

    override fun answer(call: Call): Reply {
        val base = "https://${call.headers["host"]}"
        val path = call.segments.joinToString("/")
        return when {
            path.endsWith(".well-known/openid-configuration") -> Reply(buildJsonObject {
                put("issuer", base + "/" + path.removeSuffix("/.well-known/openid-configuration"))
                put("authorization_endpoint", "$base/oauth2/v1/authorize")
                put("device_authorization_endpoint", "$base/oauth2/v1/device/authorize")
                put("userinfo_endpoint", "$base/oauth2/v1/userinfo")
                put("jwks_uri", "$base/oauth2/v1/keys")
                put("registration_endpoint", "$base/oauth2/v1/clients")
                put("token_endpoint", "$base/oauth2/v1/token")
                put("end_session_endpoint", "$base/oauth2/v1/logout")
            })
            path == "oauth2/v1/keys" -> Reply(buildJsonObject { put("keys", JsonArray(emptyList())) })
            path == "oauth2/v1/token" && call.method == "POST" -> token(form(call.body))
            else -> Reply(404)
        }
    }

    private fun token(form: Map<String, String>): Reply = when (form["grant_type"]) {
        "client_credentials" -> Reply(buildJsonObject {
            val claims = buildJsonObject {
                put("sub", form["client_id"])
                put("scope", form["scope"])
                put("exp", System.currentTimeMillis() / 1000 + WebAuthentication.EXPIRES_IN)
            }
            put("access_token", WebAuthentication.unsignedJwt(claims))
            put("token_type", "Bearer")
            put("expires_in", WebAuthentication.EXPIRES_IN)
        })
        "refresh_token" -> WebAuthentication.refreshTokens.remove(form["refresh_token"])?.let { user ->
            val token = WebAuthentication.tokensFor(user)
            Reply(buildJsonObject {
                put("access_token", token.accessToken)
                put("id_token", token.idToken)
                put("refresh_token", token.refreshToken)
                put("scope", token.scope)
                put("token_type", token.tokenType)
                put("expires_in", token.expiresIn)
            })
        } ?: Reply(400, """{"error":"invalid_grant","error_description":"The refresh token is invalid or expired."}""".toByteArray())
        else -> Reply(400, """{"error":"unsupported_grant_type"}""".toByteArray())
    }

    private fun form(body: ByteArray) = body.decodeToString().split('&').filter { it.isNotEmpty() }
        .map { it.split('=', limit = 2) }.associate { decode(it[0]) to decode(it.getOrElse(1) { "" }) }


    /** The proxy: a CONNECT to one of the identity hosts is tunnelled to this server, one to a host of [tunnels] to its server, others refused. */
    private fun serveProxy() {
        while (!proxy.isClosed) {
            val client = runCatching { proxy.accept() }.getOrNull() ?: return
            thread(isDaemon = true) {
                client.use {
                    val input = client.getInputStream()
                    val request = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
                    val host = request.firstOrNull()?.split(' ')?.getOrNull(1)?.substringBefore(':').orEmpty()
                    val target = if (host in HOSTS) port else tunnels[host]?.port
                    if (request.first().startsWith("CONNECT ") && target != null) {
                        Socket(InetAddress.getLoopbackAddress(), target).use { server ->
                            client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                            thread(isDaemon = true) { pipe(server.getInputStream(), client.getOutputStream()) }
                            pipe(input, server.getOutputStream())
                        }
                    } else {
                        client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
                    }
                }
            }
        }
    }

    private fun line(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            when (val c = input.read()) {
                -1 -> return null
                '\n'.code -> return line.toString().trimEnd('\r')
                else -> line.append(c.toChar())
            }
        }
    }

    private fun pipe(from: InputStream, to: OutputStream) = runCatching { from.copyTo(to) }

    fun startWithProxy() {
        start()
        thread(isDaemon = true) { serveProxy() }
        System.setProperty("https.proxyHost", proxy.inetAddress.hostAddress)
        System.setProperty("https.proxyPort", proxy.localPort.toString())
    }

    fun stopWithProxy() {
        proxy.close()
        stop()
    }

    companion object {
        val HOSTS = listOf("ident.app.example", "ident-int.app.example")
        const val MOBILE_CDN_HOST = "mobile-cdn.example"

        fun create() = IdentityServer(sslContext)

        private const val PASSWORD = "identity"

        /** The server's key and certificate for the identity hosts, MOBILE_CDN_HOST and Firebase's hosts. */
        val sslContext: SSLContext by lazy {
            val keyStore = KeyStore.getInstance("PKCS12").apply { File(trust()).inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
            SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        /**
         * Makes the key and certificate once in this JVM, and has the JVM trust them (before the
         * app builds its HTTP clients); gives the key store's path.
         */
        @Synchronized
        fun trust(): String = System.getProperty("javax.net.ssl.trustStore")?.takeIf { it.endsWith(".identity.p12") } ?: run {
            val store = File.createTempFile("fir", ".identity.p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "identity", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=${HOSTS[0]}", "-ext", "SAN=" + (HOSTS + MOBILE_CDN_HOST + FirebaseServer.FIREBASE_HOSTS).joinToString(",") { "dns:$it" },
                "-storetype", "PKCS12", "-keystore", store.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
            ).redirectErrorStream(true).start()
            check(process.waitFor() == 0) { process.inputStream.readBytes().decodeToString() }
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            store.path
        }
    }
}
