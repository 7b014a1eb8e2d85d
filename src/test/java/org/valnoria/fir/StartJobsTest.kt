package org.valnoria.fir

import com.okta.webauthenticationui.WebAuthentication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Jobs run from the app's start as the start command runs them, with the stand-ins. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartJobsTest {
    private val app = StartApp()

    private fun awaitText(test: (String) -> Boolean) {
        repeat(120) {
            if (app.texts().any(test)) return
            app.act("wait:250")
        }
        throw AssertionError("never shown; shown: ${app.texts()}")
    }

    /**
     * J1 with J2 and J3: welcome, stand-in sign-in, a run refused as a PIN, a new PIN, the issue
     * list; then J17's settings list.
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
        app.standIns.stop()
    }
}
