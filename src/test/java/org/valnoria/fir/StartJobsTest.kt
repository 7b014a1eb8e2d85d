package org.valnoria.fir

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.okta.webauthenticationui.WebAuthentication
import java.io.File
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.koin.core.context.GlobalContext
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.stubs.StandInServer
import org.valnoria.fir.workers.CleanupWorker
import org.valnoria.fir.workers.EnumSyncWorker
import org.valnoria.fir.workers.FCMSyncWorker
import org.valnoria.fir.workers.FacilitySyncWorker
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.mobile.about.model.datastore.AboutPrefs

/** Jobs run from the app's start as the start command runs them, with the stand-ins. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartJobsTest {
    private val app = StartApp()
    private val endOfLifeEntry = """[{"androidPackage":"org.valnoria.fir","androidMinVersionCode":"40000"}]"""

    private fun await(what: String, done: () -> Boolean) {
        repeat(240) {
            if (done()) return
            app.act("wait:250")
        }
        throw AssertionError("$what never came; shown: ${app.texts()}")
    }

    private fun awaitText(test: (String) -> Boolean) = await("text") { app.texts().any(test) }

    /** Enters each PIN on the pad shown, and waits for the text that should follow it. */
    private fun enterPins(vararg pinsAndNext: Pair<String, String>) = pinsAndNext.forEach { (pin, next) ->
        (pin.map { it.toString() } + "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it.startsWith(next) }
    }

    private fun awaitTheSignOutAndTheWelcomeOnRelaunch() {
        val authentication = GlobalContext.get().get<AuthenticationManager>()
        await("the sign-out") { runBlocking { authentication.getSignInState() } == SignInState.SIGNED_OUT }
        app.act("relaunch")
        awaitText { it == "Sign in" }
        app.standIns.stop()
    }

    /**
     * J1 with J2 and J3: welcome, stand-in sign-in, a run refused as a PIN, a new PIN, the issue
     * list; with [devApp], the companion developer app counts as installed (developer mode).
     */
    private fun signIn(username: String = "jdoe", devApp: Boolean = false) {
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, username)
        if (devApp) System.setProperty("fir.devapp", "true")
        try { app.start() } finally { System.clearProperty("fir.devapp") }
        awaitText { it == "Sign in" }
        app.act("tap:Sign in")
        awaitText { it == "Key_Enter" || it.contains("Pin create") }
        listOf("1", "2", "3", "4", "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it.startsWith("Choose a PIN") }
        listOf("1", "3", "9", "7", "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it == "Pin confirm" }
        listOf("1", "3", "9", "7", "Key_Enter").forEach { app.act("tap:$it") }
        awaitText { it == "Settings" }
    }

    /** J3: the PIN screen's sign-out button signs the user out, and the next start welcomes. */
    @Test
    fun thePinScreensSignOutSignsTheUserOut() {
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "jdoe")
        app.start()
        awaitText { it == "Sign in" }
        app.act("tap:Sign in")
        awaitText { it == "Account sign out" }
        app.act("tap:Account sign out")
        awaitTheSignOutAndTheWelcomeOnRelaunch()
    }

    /**
     * J1 to J3 (signIn); then J17's settings list; J9: an issue reported for a facility found on
     * the map, after J16's contacts for it, with J10's added e-mail contact and a photo, sent
     * offline, so that the issue sync sends it once online; J8: its details' banners, call and
     * e-mail; J12: its picture; J7: the list searched for it; J13: feedback on it once its expected
     * completion date is 30 days past; J14: a change request for it, which its sync sends; J29: a
     * push message for it, whose notification opens its details; J30: an upgrade from a version
     * that signs the user out; J26: end of life.
     */
    @Test
    fun signInAndANewPinLeadToTheIssueList() {
        signIn()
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
        app.act("tap:Help")
        awaitText { it == "Your facility information" }
        assertTrue(app.texts().contains("Sample Ward"))
        app.act("back")
        awaitText { it == "Select issue type" }
        // J10: an address that is not valid offers nothing; a valid one is offered, picked and saved
        app.act("tap:Add")
        awaitText { it == "Fragment select contacts title" }
        app.act("type:0=bob")
        app.act("wait:1000")
        assertFalse(app.texts().contains("B"))
        app.act("type:0=bob@example.org")
        awaitText { it == "B" }
        app.act("tap:B")
        app.act("tap:Back")
        awaitText { it == "Unsaved changes exist" }
        app.act("tap:Save")
        awaitText { it == "bob@example.org" }
        listOf("Phone=801-555-0100", "Email=jdoe@example.org", "What is the issue=Hall light out",
            "Describe the issue=The hall light went out", "Where is the issue=North hall").forEach { app.act("type:$it") }
        app.act("tap:Select issue type")
        awaitText { it == "Lighting" }
        app.act("tap:Lighting")
        app.act("tap:Add photo")
        app.act("tap:Camera")
        app.act("camera:src/main/res/drawable/preview_image.png")
        // J9 offline: the issue is kept, a notification tells of it, and J8's details say it is not sent
        app.act("grant:POST_NOTIFICATIONS")
        app.act("offline")
        app.act("tap:Submit")
        // The list shows the stored issue while the form still closes (offline, after the notification)
        await("the issue list") { app.texts().let { "Hall light out" in it && "Submit" !in it } }
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        await("the unsynced-issue notification") { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Unsynced issues" } }
        app.act("tap:Hall light out")
        val notSent = { text: String -> text.startsWith("This issue has not been sent yet") }
        awaitText(notSent)
        app.act("tap:Close")
        assertFalse(app.texts().any(notSent))
        app.act("back")
        app.act("online")
        await("the sent issue with its picture") { app.standIns.api.attachments.isNotEmpty() }
        assertTrue(app.standIns.api.issues.values.first().toString().contains("bob@example.org"))
        // J7: the search text narrows the list; a pull refreshes it where a sync wrote the issue back
        app.act("tap:Search")
        awaitText { it == "Back" }
        app.act("type:0=Pipe")
        await("the search's empty list") {
            app.texts().contains("Issue list empty title").also { empty -> if (!empty) runCatching { app.act("pull") } }
        }
        app.act("type:0=Hall")
        awaitText { it == "Hall light out" }
        app.act("tap:Back")
        app.act("due:1=${LocalDate.now().minusDays(31)}")
        app.act("pull")
        app.act("tap:Hall light out")
        awaitText { it == "Issue number display: 1" }
        assertTrue(app.texts().contains("Sample Meetinghouse"))
        // J8: the moved date is told, with help, until Close clears it on the server too
        awaitText { it.startsWith("Expected completion date changed") }
        app.act("tap:Help")
        awaitText { it == "Issue details help message" }
        app.act("tap:OK")
        app.act("tap:Close")
        await("the cleared date message") { app.standIns.api.issues[1]!!["show_expected_completion_date_change_message"].toString() == "false" }
        // J12: the issue's picture, loaded from the API, opens in the image viewer
        app.act("tap:Images")
        await("the image viewer") { "Images" !in app.texts() && "Hall light out" in app.texts() }
        app.act("back")
        // J8: the reporter's phone number and e-mail address, handed to the phone's apps
        app.act("tap:Call")
        app.act("tap:Email")
        val handedOn = generateSequence { shadowOf(app.activity.application).nextStartedActivity }.map { "${it.data?.scheme}:${it.data?.schemeSpecificPart}" }.toList()
        assertTrue(handedOn.toString(), handedOn.containsAll(listOf("tel:801-555-0100", "mailto:jdoe@example.org")))
        // J13: feedback is offered 30 days after the expected completion date (moved by the manager)
        awaitText { it.startsWith("Work for this issue is complete") }
        app.act("tap:Feedback negative msg")
        awaitText { it == "Other" }
        app.act("tap:Other")
        app.act("type:text_field=The light still flickers")
        app.act("tap:Submit")
        await("the sent feedback") { app.standIns.api.feedback.isNotEmpty() }
        awaitText { it.equals("Edit or cancel request", true) }
        app.act("tap:Edit or cancel request")
        awaitText { it == "Change request edit or cancellation" }
        app.act("type:Issue reason=Fixed by a member")
        app.act("tap:Btn submit")
        await("the sent change request") { app.standIns.api.updateRequests.isNotEmpty() }

        val earlier = notifications.size()
        app.act("push:1=Hall light out")
        await("a notification") { notifications.size() > earlier }
        app.act("notification")
        awaitText { it == "Issue number display: 1" }

        // J30: this version installed over 33000, whose upgrade step signs the user out
        app.act("upgrade:33000")
        awaitText { it == "Sign in" }

        // J26: the CDN publishes an end-of-life entry for this version; the next start stops there
        app.standIns.cdn.files["appStopInfo.json"] = StandInServer.Reply(200, endOfLifeEntry.toByteArray())
        app.checkEndOfLife()
        val aboutPrefs = AboutPrefs.getAboutPreferenceDataSource(app.activity.application)
        await("the stored end-of-life entry") { runBlocking { aboutPrefs.endOfLifeInfoFlow.first() } != null }
        app.act("relaunch")
        awaitText { it == "End of life message" }
        app.standIns.stop()
    }

    /**
     * Developer mode from the companion app (J30), after J3's unlock and J28's start-up work: J24's
     * remote config values, J25's WorkManager monitor, a language change that the enum sync sends
     * (J30), and J23's expiry of the refresh token, after which background work posts the sign-in
     * notification (J6) that opens the welcome, where J2's lane menu offers the network lanes.
     */
    @Test
    fun developerScreensAndTheSignInNotification() {
        signIn(devApp = true)
        // J3: once the hour's authorization ends, a start asks for the PIN (a wrong one is refused);
        // J28: a start while signed in runs the enum, FCM token, facility and cleanup work at once
        val prefs = GlobalContext.get().get<AppPreferenceDataSource>()
        prefs.setLocalAuthorizationExpirationAsync(Instant.now().minusSeconds(1))
        await("the authorization's end") { runBlocking { prefs.localAuthorizationExpirationFlow.first() }?.isBefore(Instant.now()) == true }
        app.act("relaunch")
        awaitText { it == "Account sign out" }
        enterPins("1111" to "Pin error incorrect title", "1397" to "Settings")
        val workManager = WorkManager.getInstance(app.activity)
        listOf(EnumSyncWorker::class, FCMSyncWorker::class, FacilitySyncWorker::class, CleanupWorker::class).forEach { worker ->
            await("${worker.simpleName} done") { workManager.getWorkInfosByTag(worker.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        }
        assertEquals(setOf("fcm-token-org.valnoria.fir"), app.standIns.push.appInstances.keys.map(app.standIns.push::token).toSet())
        app.act("tap:Settings")
        awaitText { it == "Remote Config Values" }
        // The settings list slides in; a tap before it has settled left Remote Config Values on top
        // after back.
        app.act("wait:1000")
        app.act("tap:Remote Config Values")
        awaitText { it == "* createIssueMaxPhotos: 3" }
        app.act("back")
        awaitText { it == "Work Manager Monitor" }
        app.act("tap:Work Manager Monitor")
        awaitText { it.contains("(attempts: ") }
        app.act("back")
        app.act("locale:es")
        await("the language sent") { app.standIns.api.userSettings["jdoe"]?.get("language")?.toString() == "\"spa\"" }

        app.act("tap:App Info")
        app.act("tap:More options")
        app.act("tap:Expire Refresh Lifetime Token")
        app.act("back")
        app.act("grant:POST_NOTIFICATIONS")
        app.act("locale:en")
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        await("the sign-in notification") { notifications.allNotifications.isNotEmpty() }
        app.act("notification")
        awaitText { it == "Sign in" }

        // J2's lane menu: a lane chosen from the welcome screen's overflow is kept for the restart
        app.act("tap:@1")
        awaitText { it == "BETA" }
        app.act("tap:BETA")
        app.act("tap:Restart")
        await("the chosen lane") { runBlocking { prefs.networkLaneFlow.first() } == NetworkLane.BETA }
        app.standIns.stop()
    }

    /**
     * J27: maintenance forced from the developer section, which blocks reporting until cleared;
     * J19 and J18: a preferred time zone, sent to the API, and a changed PIN; J20: a notification
     * switched on and saved; J21: the app feedback form, refused while empty, then sent by e-mail
     * (developer mode); J22: the featured apps and about; J18's sign-out ends at the welcome's
     * Sign in.
     */
    @Test
    fun settingsAndMaintenance() {
        signIn(devApp = true)
        app.act("tap:Settings")
        awaitText { it == "Force maintenance mode now" }
        app.act("tap:Force maintenance mode now")
        app.act("back")
        awaitText { it == "Maintenance in progress" }
        assertTrue(runCatching { app.act("tap:Report issue") }.isFailure)
        app.act("tap:Settings")
        awaitText { it == "Clear maintenance mode" }
        app.act("tap:Clear maintenance mode")
        app.act("back")
        app.act("tap:Report issue")
        awaitText { it == "Select facility" }
        app.act("back")

        app.act("tap:Settings")
        awaitText { it == "jdoe (PROD)" }
        app.act("tap:jdoe (PROD)")
        awaitText { it == "Pref preferred timezone" }
        app.act("tap:Pref preferred timezone")
        awaitText { it == "Europe/Berlin" }
        app.act("tap:Europe/Berlin")
        await("the time zone sent") { app.standIns.api.userSettings["jdoe"]?.get("timeZone")?.toString() == "\"Europe/Berlin\"" }
        awaitText { it == "Okay" }
        app.act("tap:Okay")
        awaitText { it == "Change PIN" }
        assertTrue(app.texts().contains("Europe/Berlin"))
        // J18: Change PIN asks for the current PIN (a wrong one is refused), then a new one twice
        app.act("tap:Change PIN")
        awaitText { it == "Enter your current PIN" }
        enterPins("1111" to "Pin error incorrect title", "1397" to "Pin create title", "3816" to "Pin confirm", "3816" to "Settings")
        app.act("tap:Settings")
        awaitText { it == "Pref notifications" }

        app.act("notifications:" + """{"events":{"label":"Events","values":[{"key":"closed","label":"Issue closed","value":false}]}}""")
        app.act("tap:Pref notifications")
        awaitText { it == "Issue closed" }
        app.act("tap:Issue closed")
        app.act("tap:Save")
        await("the saved notifications") { app.standIns.api.userSettings["jdoe"]?.get("notifications")?.toString()?.contains("\"value\":true") == true }
        awaitText { it == "OK" }
        app.act("tap:OK")
        awaitText { it == "Send feedback" }

        app.act("tap:Send feedback")
        awaitText { it == "Feedback category" }
        app.act("tap:Submit")
        awaitText { it == "Feedback description error" }
        listOf("Feedback email=jdoe@example.org", "Feedback description=The map is slow").forEach { app.act("type:$it") }
        app.act("tap:Feedback category")
        awaitText { it == "Suggestion" }
        app.act("tap:Suggestion")
        // The developer's send goes to the feedback address through the user's e-mail app
        app.act("tap:Feedback via Email")
        awaitText { it == "About" }
        val chooser = generateSequence { shadowOf(app.activity.application).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getCharSequenceExtra(Intent.EXTRA_TEXT)!!.contains("The map is slow"))
        // J22: the featured apps that the CDN publishes, then about
        val cdn = app.standIns.cdn
        val icon = "${cdn.baseUrl}apps/icon.png"
        cdn.files["apps/icon.png"] = StandInServer.Reply(200, File("src/main/res/drawable/preview_image.png").readBytes(), "image/png")
        cdn.files["apps/index.json"] = StandInServer.Reply(200, """{"codes":["eng"]}""".toByteArray())
        cdn.files["apps/eng.json"] = StandInServer.Reply(200, ("""{"apps":[{"name":"Valnoria Maps","package":"org.valnoria.maps","icon":"$icon"},""" +
            """{"name":"Valnoria Tools","package":"org.valnoria.tools","icon":"$icon"}]}""").toByteArray())
        app.act("tap:Featured apps")
        awaitText { it == "Valnoria Tools" }
        assertTrue(app.texts().contains("Valnoria Maps"))
        app.act("back")
        app.act("tap:About")
        awaitText { it == "About acknowledgements" }
        app.act("back")

        app.act("tap:jdoe (PROD)")
        awaitText { it == "Account sign out" }
        app.act("tap:Account sign out")
        awaitText { it == "Confirm logout" }
        app.act("tap:Confirm logout")
        awaitText { it == "Sign in" }
        assertEquals(SignInState.SIGNED_OUT, runBlocking { GlobalContext.get().get<AuthenticationManager>().getSignInState() })
        app.standIns.stop()
    }

    /**
     * J31: the demo user's data comes from the app's own assets, not the API; J5: the access-denied
     * screen (the developer section's test row), whose sign-out is J4's.
     */
    @Test
    fun theDemoUserIsServedFromTheAppsAssetsAndSignsOut() {
        signIn("sampleuser01", devApp = true)
        // The user's name, which let them past sign-in, came from the assets: the API stand-in heard nothing
        assertTrue(app.standIns.api.userSettings.isEmpty())
        app.act("tap:Settings")
        awaitText { it == "Access Denied Screen Test" }
        app.act("tap:Access Denied Screen Test")
        awaitText { it == "Access denied message" }
        // J4: its app-bar icon, once the settings screen has slid away, signs the user out
        app.act("wait:2000")
        app.act("tap:@0")
        awaitTheSignOutAndTheWelcomeOnRelaunch()
    }
}
