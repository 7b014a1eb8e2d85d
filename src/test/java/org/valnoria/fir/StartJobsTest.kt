package org.valnoria.fir

import android.app.NotificationManager
import com.okta.webauthenticationui.WebAuthentication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Jobs run from the app's start as the start command runs them, with the stand-ins. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartJobsTest {
    private val app = StartApp()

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
     * the issue sync sends; J29: a push message for it, whose notification opens its details.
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
        app.act("pull")
        app.act("tap:Hall light out")
        awaitText { it == "Issue number display: 1" }
        assertTrue(app.texts().contains("Sample Meetinghouse"))

        app.act("grant:POST_NOTIFICATIONS")
        app.act("push:1=Hall light out")
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        await("a notification") { notifications.allNotifications.isNotEmpty() }
        app.act("notification")
        awaitText { it == "Issue number display: 1" }
        app.standIns.stop()
    }
}
