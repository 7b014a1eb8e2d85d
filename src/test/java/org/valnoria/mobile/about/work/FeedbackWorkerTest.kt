/*
 * Runs FeedbackWorker.doWork against a JDK HttpServer on a free loopback port. The server records
 * each request's path, Authorization header and body and answers with the current status code. The
 * worker parameters are built by hand so each run can set its attempt number. The test checks the
 * posted JSON and Basic authentication on success, then what a server error gives near the attempt
 * limit.
 */
package org.valnoria.mobile.about.work

import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackWorkerTest {
    /**
     * Written from the server's handler thread and read by the test after each run.
     */
    private val requests = mutableListOf<Triple<String, String?, String>>()
    private var status = 200
    /**
     * Port 0 lets the system choose a free port, which the base URL in run() reads back; a backlog
     * of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += Triple(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"), exchange.requestBody.readBytes().decodeToString())
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun run(attempt: Int = 0): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val input = workDataOf(
            "KEY_USERNAME" to "user", "KEY_PASSWORD" to "secret",
            "KEY_BASE_URL" to "http://${server.address.hostString}:${server.address.port}",
            "KEY_EMAIL" to "feedback@example.org", "KEY_SUBJECT" to "FIR: Android: 2.9.1: Broken door",
            "KEY_TEXT" to "The door is broken", "KEY_SENDER_ADDRESS" to "member@example.org",
        )
        // Only the input data and the run attempt count matter here. The worker factory returns
        // null and both updaters throw, so a call to either would fail the test.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, executor, Dispatchers.Default,
            WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
        )
        return runBlocking { FeedbackWorker(RuntimeEnvironment.getApplication(), parameters).doWork() }
    }

    @Test
    fun postsTheMessageWithBasicAuthAndRetriesOnlyUntilTheLimit() {
        assertEquals(ListenableWorker.Result.success(), run())
        val (path, auth, body) = requests.single()
        assertEquals("/sendAdHoc", path)
        // Expects the input username and password joined by a colon and Base64-encoded.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("user:secret".toByteArray()), auth)
        val json = Json.parseToJsonElement(body).jsonObject
        assertEquals("feedback@example.org", json["email"]!!.jsonPrimitive.content)
        assertEquals("The door is broken", json["text"]!!.jsonPrimitive.content)
        assertEquals("member@example.org", json["senderAddress"]!!.jsonPrimitive.content)

        status = 500
        assertEquals(ListenableWorker.Result.retry(), run(attempt = 7))
        assertEquals(ListenableWorker.Result.failure(), run(attempt = 8))
        // Two requests in all means only one of the two runs against the failing server reached
        // it.
        assertEquals(2, requests.size)
    }
}
