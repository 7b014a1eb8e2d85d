// Not a stand-in itself: the small HTTP server that the stand-ins for the app's servers (ApiServer,
// CdnServer, PushServer, EmailServer) are built on. It listens on the loopback address on a free
// port (over TLS when given an SSLContext); baseUrl tells where. Each request is handed to answer() as a Call; JSON is read and
// written as kotlinx.serialization JsonElements.
package org.valnoria.fir.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Each request is parsed in respond() into a Call, with empty path segments dropped, query values
 * grouped by name, and header names lowercased keeping only their first value. answer() then runs
 * under a lock on the server, so only one runs at a time, and any exception it throws becomes a
 * plain-text 400 reply.
 */
abstract class StandInServer(sslContext: SSLContext? = null) {
    class Call(val method: String, val segments: List<String>, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: ByteArray) {
        val json: JsonElement get() = Json.parseToJsonElement(body.decodeToString())
        fun param(name: String) = query.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
    }

    class Reply(val status: Int, val body: ByteArray = ByteArray(0), val contentType: String = "application/json") {
        constructor(json: JsonElement) : this(200, json.toString().toByteArray())
    }

    private val server = InetSocketAddress(InetAddress.getLoopbackAddress(), 0).let { address ->
        if (sslContext == null) HttpServer.create(address, 0)
        else HttpsServer.create(address, 0).apply { httpsConfigurator = HttpsConfigurator(sslContext) }
    }

    val port: Int get() = server.address.port

    val baseUrl: String get() = "http${if (server is HttpsServer) "s" else ""}://${server.address.address.hostAddress}:${server.address.port}/"

    protected abstract fun answer(call: Call): Reply

    fun start() {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
            .groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })
        val call = Call(
            exchange.requestMethod, uri.path.split('/').filter { it.isNotEmpty() }, query,
            exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }, exchange.requestBody.readBytes(),
        )
        val reply = try {
            synchronized(this) { answer(call) }
        } catch (e: Exception) {
            Reply(400, e.toString().toByteArray(), "text/plain")
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
    }

    protected fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)
}
