/*
 * Serves as a shared two-argument composable callback in which $r8$classId picks one of twelve
 * branches that draw PIN, settings, about, feedback, dialog and menu pieces. Each branch casts the
 * captured f$0 and f$1 to the types it expects, and every branch takes the composer from the first
 * argument. Branches that read the second argument treat it as changed flags and skip drawing when
 * shouldExecute declines. The others ignore it and pass fixed flags through updateChangedFlags.
 */
package org.valnoria.ldsaccount.ux.pin

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`MovableContentKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.sqlite.SQLite
import coil.compose.AsyncImageKt
import io.ktor.http.QueryKt
import io.ktor.http.`Url$$ExternalSyntheticLambda1`
import java.util.Objects
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import okhttp3.ConnectionPool
import okhttp3.Headers
import org.valnoria.fir.ux.settings.notifications.NotificationsScreenKt
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigScreenKt
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.ui.compose.AboutScaffoldKt
import org.valnoria.mobile.about.ux.about.AboutScreenKt
import org.valnoria.mobile.about.ux.feedback.`FeedbackScreenKt$$ExternalSyntheticLambda15`
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuKt

/**
 * f$0 and f$1 hold branch-specific values with no static type, so an id paired with the wrong
 * payload fails with a ClassCastException at the first cast in invoke.
 */
public /* synthetic */ class `PinScreenKt$$ExternalSyntheticLambda5`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the branch-6 instance from a back callback and a URI.
     */
    public constructor(function: Function0<*>, uri: Uri) : this(6, function, uri)

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is what rememberedValue returns when nothing has been stored yet;
        // branches 5 and 8 compare against it to decide whether a click handler must be created.
        val policy = Composer.Empty
        val companion = Modifier.Companion
        when (`$r8$classId`) {
            0 -> {
                // Branch 0 ignores p2 and passes its own fixed flags rather than the caller's.
                val pinTimerFlow = `f$0` as ReadonlyStateFlow<*>
                val modifier = `f$1` as Modifier
                val composer = p1 as ComposerImpl
                PinScreenKt.PinTimer(pinTimerFlow, modifier, composer, Updater.updateChangedFlags(49))
            }
            1 -> {
                val navigator = `f$0` as DefaultNavigator
                val viewModel = `f$1` as NotificationsViewModel
                val composer = p1 as ComposerImpl
                // Branches 1, 2, 4, 9 and 10 likewise ignore p2 and pass 1 through
                // updateChangedFlags.
                NotificationsScreenKt.NotificationsScreen(navigator, viewModel, composer, Updater.updateChangedFlags(1))
            }
            2 -> {
                val navigator = `f$0` as DefaultNavigator
                val viewModel = `f$1` as RemoteConfigViewModel
                val composer = p1 as ComposerImpl
                RemoteConfigScreenKt.RemoteConfigScreen(navigator, viewModel, composer, Updater.updateChangedFlags(1))
            }
            3 -> {
                val colorScheme = `f$0` as ColorScheme
                val content = `f$1` as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Applies the colour scheme to the captured content. When the flags show nothing
                // changed, the theme call is skipped and the old output is kept; for example,
                // changed = 2 gives (2 and 3) == 2 and (2 and 1) == 0.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    MaterialThemeKt.MaterialTheme(colorScheme, null, null, content, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val uiState = `f$0` as StateFlowImpl<*>
                val onClear = `f$1` as Function0<*>
                val composer = p1 as ComposerImpl
                // Passes the email UI state flow and its clear callback on to
                // HandleSendEmailUiState.
                SQLite.HandleSendEmailUiState(uiState, onClear, composer, Updater.updateChangedFlags(1))
            }
            5 -> {
                val function = `f$0` as Function0<*>
                val state = `f$1` as MutableState<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The non-short-circuit or makes both changed checks run on every pass, so the
                    // number of values checked is the same each time.
                    val invalid = composer.changed(function) or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    // A new click handler is built only when function or state changed, or when
                    // none was remembered yet; otherwise the stored one is reused, so TextButton
                    // receives the same instance.
                    if (invalid || onClick === policy) {
                        onClick = `Url$$ExternalSyntheticLambda1`(29, function, state)
                        composer.updateRememberedValue(onClick)
                    }
                    BadgeKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        AboutScreenKt.`lambda$1857492548`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val onBack = `f$0` as Function0<*>
                val uri = `f$1` as Uri
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wraps the scaffold around a content lambda that is built from the URI and
                    // remembered under a fixed key across recompositions.
                    AboutScaffoldKt.AboutScaffold(
                        "", onBack, null,
                        Expect_jvmKt.rememberComposableLambda(
                            159856456,
                            `MovableContentKt$$ExternalSyntheticLambda0`(uri),
                            composer
                        ),
                        composer, 3078, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val context = `f$0` as Context
                val attachment = `f$1` as AttachmentItem
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The MIME type is looked up through a ConnectionPool built on the context's
                    // content resolver; requireNonNull throws if that resolver is null.
                    val pool = ConnectionPool(Objects.requireNonNull(context.contentResolver))
                    val uri = attachment.uri
                    val uriText = uri.toString()
                    // Only image attachments get a thumbnail
                    if (pool.getMimeType(uriText).startsWith("image/", false)) {
                        // Each branch opens a replace group with its own key, so switching between
                        // an image and a non-image attachment replaces the content instead of
                        // reusing it. The single end call below closes whichever group was opened.
                        composer.startReplaceGroup(1200314772)
                        // The thumbnail is a 24 dp square.
                        val modifier = SizeKt.size_3ABfNKs(companion, 24f)
                        AsyncImageKt.AsyncImage_gl8XCv8(attachment.uri, modifier, composer, 432)
                    } else {
                        // Non-image attachments get an empty group and show nothing.
                        composer.startReplaceGroup(1191714938)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val onRemove = `f$0` as Function1<*, *>
                val attachment = `f$1` as AttachmentItem
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // "Outlined.Close" icon, built once and cached
                    var vector = QueryKt._close
                    if (vector == null) {
                        val builder = ImageVector.Builder(
                            "Outlined.Close", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(1, 0.toByte())
                        // The path is a closed 12-point polygon forming an X in the 24-by-24
                        // viewport. Its inner corners sit 1.41 units from the centre on each axis;
                        // for example, (12, 10.59) lies just above the centre.
                        pathBuilder.moveTo(19.0f, 6.41f)
                        pathBuilder.lineTo(17.59f, 5.0f)
                        pathBuilder.lineTo(12.0f, 10.59f)
                        pathBuilder.lineTo(6.41f, 5.0f)
                        pathBuilder.lineTo(5.0f, 6.41f)
                        pathBuilder.lineTo(10.59f, 12.0f)
                        pathBuilder.lineTo(5.0f, 17.59f)
                        pathBuilder.lineTo(6.41f, 19.0f)
                        pathBuilder.lineTo(12.0f, 13.41f)
                        pathBuilder.lineTo(17.59f, 19.0f)
                        pathBuilder.lineTo(19.0f, 17.59f)
                        pathBuilder.lineTo(13.41f, 12.0f)
                        pathBuilder.lineTo(19.0f, 6.41f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color,
                            1.0f, 2, 1.0f
                        )
                        vector = builder.build()
                        QueryKt._close = vector
                    }
                    // changedInstance compares the attachment by identity. Both checks run every
                    // time because or does not short-circuit, and the handler is rebuilt when
                    // either input changed.
                    val invalid = composer.changed(onRemove) or composer.changedInstance(attachment)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === policy) {
                        onClick = `FeedbackScreenKt$$ExternalSyntheticLambda15`(onRemove, attachment, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // Clicking the icon calls the remembered handler, which is built from onRemove
                    // and the attachment.
                    IconKt.Icon_ww6aTOc_2(
                        vector, null,
                        ImageKt.`clickable_oSLSa3U$default`(companion, false, null, onClick as Function0<*>, 15),
                        0L, composer, 48, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val text = `f$0` as String
                val onBack = `f$1` as Function0<*>
                val composer = p1 as ComposerImpl
                AppBarMenuKt.AppBarText(text, onBack, composer, Updater.updateChangedFlags(1))
            }
            10 -> {
                val dialogItems = `f$0` as RadioDialogDataItems
                val onSelect = `f$1` as Function1<*, *>
                val composer = p1 as ComposerImpl
                InputDialogKt.RadioDialogItems(dialogItems, onSelect, composer, Updater.updateChangedFlags(1))
            }
            else -> {
                // Any id other than 0 through 10 lands here, so f$0 must then be an ArrayList and
                // f$1 a MutableState.
                val items = `f$0` as ArrayList<*>
                val expanded = `f$1` as MutableState<*>
                val composer = p1 as ComposerImpl
                OverflowMenuKt.OverflowMenuItemsContent(items, expanded, composer, Updater.updateChangedFlags(49))
            }
        }
        return Unit
    }

    /**
     * Builds an instance the same way as the primary constructor, from classId, first and second.
     */
    public constructor(unused: Int, classId: Int, first: Any?, second: Any?) : this(classId, first, second)
}
