package org.valnoria.fir

import android.app.NotificationManager
import com.okta.webauthenticationui.WebAuthentication
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.valnoria.fir.stubs.StandInServer
import org.valnoria.mobile.about.model.datastore.AboutPrefs

/** Jobs run from the app's start as the start command runs them, with the stand-ins. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartJobsTest {
    private val app = StartApp()
    private val endOfLifeEntry = """[{"androidPackage":"org.valnoria.fir","androidMinVersionCode":"40000"}]"""

    private fun await(what: String, done: () -> Boolean) {
        repeat(120) {
            if (done()) return
            app.act("wait:250")
        }
        throw AssertionError("$what never came; shown: ${app.texts()}")
    }

    private fun awaitText(test: (String) -> Boolean) = await("text") { app.texts().any(test) }

    /**
     * J1 with J2 and J3: welcome, stand-in sign-in, a run refused as a PIN, a new PIN, the issue
     * list; then J17's settings list; J9: an issue reported for a facility found on the map, which
     * the issue sync sends; J13: feedback on it once its expected completion date is 30 days past;
     * J29: a push message for it, whose notification opens its details; J26: end of life.
     */
    @Test
    fun signInAndANewPinLeadToTheIssueList() {
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "jdoe")
        app.start()
        awaitText { it == "Sign in" }
        app.act("tap:Sign in")
        awaitText { it == "Key_Enter" || it.contains("Pin create") }
        listOf("1", "2", "3", "4", "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it.startsWith("Choose a PIN") }
        listOf("1", "3", "9", "7", "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it == "Pin confirm" }
        listOf("1", "3", "9", "7", "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it == "Issue list empty title" }
        // J17: the settings list, from the issue list's app bar
        app.act("tap:Settings")
        awaitText { it == "Send feedback" }
        assertTrue(app.texts().containsAll(listOf("Contact us", "Featured apps", "About")))

        app.act("back")
        app.act("tap:Report issue")
        awaitText { it == "Select facility" }
        app.act("tap:Select facility")
        awaitText { it == "Search" }
        app.act("tap:Search")
        app.act("type:0=Sample")
        awaitText { it == "Sample Meetinghouse" }
        app.act("tap:Sample Meetinghouse")
        awaitText { it == "Select this facility" }
        app.act("tap:Select this facility")
        awaitText { it == "Select issue type" }
        listOf("Phone=801-555-0100", "Email=jdoe@example.org", "What is the issue=Hall light out",
            "Describe the issue=The hall light went out", "Where is the issue=North hall").forEach { app.act("type:$it") }
        app.act("tap:Select issue type")
        awaitText { it == "Lighting" }
        app.act("tap:Lighting")
        app.act("tap:Submit")
        awaitText { it == "Hall light out" }
        await("the sent issue") { app.standIns.api.issues.isNotEmpty() }
        app.act("due:1=${LocalDate.now().minusDays(31)}")
        app.act("pull")
        app.act("tap:Hall light out")
        awaitText { it == "Issue number display: 1" }
        assertTrue(app.texts().contains("Sample Meetinghouse"))
        // J13: feedback is offered 30 days after the expected completion date (moved by the manager)
        awaitText { it.startsWith("Work for this issue is complete") }
        app.act("tap:Feedback negative msg")
        app.act("tap:Other")
        app.act("type:text_field=The light still flickers")
        app.act("tap:Submit")
        await("the sent feedback") { app.standIns.api.feedback.isNotEmpty() }

        app.act("grant:POST_NOTIFICATIONS")
        app.act("push:1=Hall light out")
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        await("a notification") { notifications.allNotifications.isNotEmpty() }
        app.act("notification")
        awaitText { it == "Issue number display: 1" }

        // J26: the CDN publishes an end-of-life entry for this version; the next start stops there
        app.standIns.cdn.files["appStopInfo.json"] = StandInServer.Reply(200, endOfLifeEntry.toByteArray())
        app.checkEndOfLife()
        val aboutPrefs = AboutPrefs.getAboutPreferenceDataSource(app.activity.application)
        await("the stored end-of-life entry") { runBlocking { aboutPrefs.endOfLifeInfoFlow.first() } != null }
        app.act("relaunch")
        awaitText { it == "End of life message" }
        app.standIns.stop()
    }
}
