package org.valnoria.fir

import android.app.Activity
import android.app.NotificationManager
import android.net.Uri
import android.provider.MediaStore
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.okta.webauthenticationui.WebAuthentication
import kotlinx.serialization.json.Json
import org.valnoria.fir.fcm.FIRMessagingService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import androidx.fragment.app.FragmentActivity
import androidx.startup.Initializer
import java.io.File
import java.nio.ByteBuffer
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.koin.core.context.GlobalContext
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.stubs.IdentityServer
import org.valnoria.fir.stubs.StandInServer
import org.valnoria.fir.stubs.StandIns
import org.valnoria.fir.startup.AppUpgradeInitializer
import org.valnoria.fir.startup.EndOfLifeInitializer
import org.valnoria.fir.ux.startup.StartupActivity
import kotlinx.coroutines.runBlocking

/**
 * The start command (README, Start): runs the app from its launcher activity under Robolectric,
 * with the stand-ins up, and plays the user's part from `-Dfir.actions` (separated by `;`) or the
 * lines of `-Dfir.actionsFile`:
 * `tap:TEXT` (`tap:@N`: the N-th control that takes a tap), `type:LABEL=VALUE`, `back`, `wait:MS`,
 * `print`, `shot:FILE.png`, and FCM's and
 * Android's parts: `camera:FILE` or `gallery:FILE` (the camera or gallery that the app opened
 * gives the picture in FILE), `push:ISSUE_ID=TITLE` (a push message delivered to the app's
 * messaging service), `notification` (the user opens the newest notification), `relaunch` (the
 * activity shown goes and the user starts the app again from the launcher) and
 * `grant:PERMISSION` (the user allows android.permission.PERMISSION in the system's dialog),
 * `offline` and `online` (the device loses its network, and gets it back),
 * `locale:LANGUAGE` (the user changes the device's language, such as `es`), `upgrade:VERSION` (this
 * version is installed over the earlier version code VERSION and started), and the facility
 * manager's: `due:ISSUE_ID=YYYY-MM-DD` (the issue's expected completion date moved on the API
 * stand-in), and the server's: `notifications:JSON` (the notification settings that the API stand-in
 * holds for the signed-in user).
 * It is not a test: surefire runs it only when named (`-Dtest=StartApp`).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    lateinit var activity: FragmentActivity
    private lateinit var controller: ActivityController<out Activity>
    private val below = ArrayDeque<ActivityController<out Activity>>()
    lateinit var standIns: StandIns

    @Test
    fun run() {
        start()
        val file = System.getProperty("fir.actionsFile")
        val actions = if (file != null) File(file).readLines() else System.getProperty("fir.actions", "print").split(';')
        actions.map { it.trim() }.filter { it.isNotEmpty() }.forEach(::act)
        standIns.stop()
    }

    /** Starts the stand-ins and launches the app's launcher activity, as the tests do too. */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        standIns = StandIns.start()
        // The companion developer app counts as installed from the start: the app's start-up
        // check of it (DevModeInitializer) is run again now that its stand-in is registered.
        if (System.getProperty("fir.devapp") == "true") runBlocking { GlobalContext.get().get<AppPreferenceDataSource>().checkDevMode() }
        // The CDN's publisher has put each file of -Dfir.cdnDir under its path; the about library's
        // start-up end-of-life check (EndOfLifeInitializer) is run again now that its CDN host answers.
        System.getProperty("fir.cdnDir")?.let(::File)?.let { dir ->
            dir.walk().filter { it.isFile }.forEach { standIns.cdn.files[it.relativeTo(dir).path] = StandInServer.Reply(200, it.readBytes()) }
        }
        checkEndOfLife()
        // Robolectric's native graphics look their JNI classes up on first use, and abort the JVM
        // when that lookup fails on an image-loading thread being cancelled; done here first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // A display draws its frames at its own pace as time passes; Robolectric instead moves the
        // clock on for each frame asked for, so an endless animation (a pop-up's polling of its
        // position) would never let the main looper empty.
        ShadowChoreographer.setPaused(true)
        open(intent)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> e.printStackTrace(); System.err.flush(); handler?.uncaughtException(thread, e) }
        settle(1500)
    }

    /** Runs the about library's start-up end-of-life check (the app's EndOfLifeInitializer). */
    fun checkEndOfLife() {
        (EndOfLifeInitializer() as Initializer<*>).create(RuntimeEnvironment.getApplication())
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = intent.component?.let { Class.forName(it.className) as Class<Activity> } ?: StartupActivity::class.java
        controller = Robolectric.buildActivity(type, intent).setup()
        activity = controller.get() as FragmentActivity
    }

    fun act(action: String) {
        println("> $action")
        val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> click(arg)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "back" -> activity.onBackPressedDispatcher.onBackPressed()
            "pull" -> nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.boundsInWindow.topCenter.let { top ->
                drag(activity.window.decorView, top + Offset(0f, 10f), top + Offset(0f, activity.window.decorView.height / 2f))
            }
            "wait" -> settle(arg.toLong())
            "print" -> texts().forEach { println("  $it") }
            "shot" -> shot(File(arg))
            "push" -> Robolectric.buildService(FIRMessagingService::class.java).create().get().onMessageReceived(
                RemoteMessage(Bundle().apply {
                    putString("issueId", arg.substringBefore('='))
                    putString("title", arg.substringAfter('=', "Issue ${arg.substringBefore('=')}"))
                    putString("body", "")
                    putString("className", "WhenIssueApproved")
                })
            )
            "notifications" -> standIns.api.userSettings.getOrPut(System.getProperty(WebAuthentication.USERNAME_PROPERTY)) { mutableMapOf() }["notifications"] = Json.parseToJsonElement(arg)
            "due" -> standIns.api.setExpectedCompletionDate(arg.substringBefore('=').toLong(), LocalDate.parse(arg.substringAfter('=')))
            "camera", "gallery" -> photo(verb, File(arg))
            "offline", "online" -> standIns.setOnline(verb == "online")
            "grant" -> shadowOf(activity.application).grantPermissions("android.permission.$arg")
            "notification" -> {
                val manager = activity.getSystemService(NotificationManager::class.java)
                val intent = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
                // The activity shown goes to the back, or goes when the intent clears its task.
                controller.pause().stop().also { if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) it.destroy().also { below.clear() } }
                open(intent)
            }
            "relaunch" -> relaunch()
            "locale" -> {
                RuntimeEnvironment.setQualifiers("+$arg")
                activity.application.onConfigurationChanged(activity.application.resources.configuration)
            }
            "upgrade" -> {
                // The earlier version left its version code; the new one's process runs its
                // start-up upgrade (AppUpgradeInitializer) before its launcher activity opens.
                runBlocking { GlobalContext.get().get<AppPreferenceDataSource>().setLastInstalledVersionCode(arg.toInt()) }
                (AppUpgradeInitializer() as Initializer<*>).create(activity.application)
                relaunch()
            }
            else -> error("unknown action $action")
        }
        settle(500)
        // Android starts the activities of the app's manifest that it asks for (Robolectric only
        // records them), and shows the one below again when the one on top finishes.
        val started = shadowOf(activity.application).peekNextStartedActivity()
        if (started?.component?.packageName == activity.packageName && activity.packageManager.resolveActivity(started, 0) != null) {
            shadowOf(activity.application).nextStartedActivity
            below.addLast(controller.pause().stop())
            open(started)
            settle(500)
        } else if (activity.isFinishing && below.isNotEmpty()) {
            controller.pause().stop().destroy()
            controller = below.removeLast().restart().resume()
            activity = controller.get() as FragmentActivity
            settle(500)
        }
    }

    private fun relaunch() {
        controller.pause().stop().destroy()
        open(Intent(Intent.ACTION_MAIN))
    }

    /** Lets the main looper and the app's background threads run for about [ms] milliseconds. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            standIns.tellNetworkCallbacks()
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            // Android draws an invalidated window on its next frame, where Compose measures and
            // lays out what changed (a list's new rows); Robolectric draws nothing, so it is done here.
            roots().filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun roots(): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Dialogs and pop-ups are windows of their own.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getMethod("getWindowViews").invoke(instance) as List<View>
        views.forEach(::walk)
        return found
    }

    private fun nodes(merged: Boolean = true): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        roots().forEach { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.words(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    fun texts(): List<String> = (nodes().flatMap { it.words() } + viewTexts(activity.window.decorView)).filter { it.isNotBlank() }

    /** The texts of plain Android views (a View-based screen). */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(text: String) {
        // `@N`: the N-th control that takes a tap, for an icon with neither text nor tag.
        val node = text.takeIf { it.startsWith("@") }?.drop(1)?.toIntOrNull()?.let { n -> nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[n] }
            ?: nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (n.words() + listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))).any { it == text } }
            ?: nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.words().any { it.contains(text, true) } }
            ?: nodes(merged = false).firstOrNull { n -> n.words().any { it == text } }
                ?.let { shown ->
                    fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null
                    fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
                    // A picture has no text: the first one that can be tapped beside its caption is taken.
                    generateSequence(shown) { it.parent }.firstOrNull { it.clickable() }
                        ?: generateSequence(shown) { it.parent }.firstNotNullOfOrNull { up -> up.all().firstOrNull { it.clickable() } }
                }
            ?: error("nothing to tap shows \"$text\"; shown: ${texts()}")
        // A disabled control takes no tap; a read-only field (a picker's field) acts on the touch
        // press itself, as a finger gives it, but a drop-down's field opens its menu on a click.
        if (SemanticsProperties.Disabled in node.config) println("  (\"$text\" is disabled)")
        else if (node.config.getOrNull(SemanticsProperties.EditableText) != null && node.config.getOrNull(SemanticsProperties.Role) != Role.DropdownList) press(node)
        else node.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** A finger's press on [node], after a drag that brings it into its scrolling container's view. */
    private fun press(node: SemanticsNode) {
        val view = roots().first { root -> generateSequence(node) { it.parent }.last().id == root.semanticsOwner.rootSemanticsNode.id } as View
        generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.let { list ->
            val start = list.boundsInWindow.center
            drag(view, start, start - Offset(0f, node.positionInWindow.y + node.size.height / 2 - start.y))
        }
        val point = node.positionInWindow + node.size.center.toOffset()
        touch(view, MotionEvent.ACTION_DOWN, point)
        settle(300)
        touch(view, MotionEvent.ACTION_UP, point)
    }

    private var downTime = 0L

    private fun touch(view: View, action: Int, point: Offset) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, point.x, point.y, 0))
    }

    private fun drag(view: View, start: Offset, end: Offset) {
        touch(view, MotionEvent.ACTION_DOWN, start)
        (1..10).forEach { step ->
            touch(view, MotionEvent.ACTION_MOVE, start + (end - start) * (step / 10f))
            settle(30)
        }
        settle(300)
        touch(view, MotionEvent.ACTION_UP, end)
        settle(500)
    }

    /** The camera's or the gallery's part: answers the app's request with the picture in [file]. */
    private fun photo(source: String, file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no camera or gallery was opened")
        val data = Intent()
        if (source == "camera") {
            val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            activity.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            data.data = Uri.fromFile(file.absoluteFile)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    private fun type(label: String, value: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val node = fields.firstOrNull { n -> n.words().any { it.contains(label, true) } }
            ?: fields.getOrNull(label.toIntOrNull() ?: -1)
            ?: error("no field \"$label\"; shown: ${texts()}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    }

    private fun shot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.absolutePath}")
    }
}

/**
 * Robolectric's runner, doing more of Android's part: the manifest's content providers
 * (androidx.startup's InitializationProvider, which starts Koin and the app's initializers) are
 * installed before Application.onCreate, as on a device; and each test is a process of its own,
 * with its own sandbox (class loader), so that process-wide singletons (Koin's context, the
 * DataStores) start afresh, as they do when the app starts again.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedClass(method.name).build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        IdentityServer.trust()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
