package org.valnoria.mobile.about.ux.about

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.touchlab.kermit.Logger
import coil.ImageLoader
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageAsset
import org.valdaza.mobile.commons.image.ImageAssetInterceptor
import org.valnoria.fir.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ui.compose.AboutScaffold

/**
 * Throws IllegalArgumentException before the view model is touched when a section would be empty.
 * For example, customTermsLinks = listOf() with showDefaultTerms = false fails, but the same empty
 * list with showDefaultTerms = true passes. The arguments are written into the view model's flows
 * on every recomposition, and syncLegal runs only after all four are set, before any flow is
 * collected below.
 */
@Composable
fun AboutScreen(
    notificeFile: String = "licenses.html",
    debugDarkTheme: Boolean = isSystemInDarkTheme(),
    onBack: () -> Unit,
    showImageInPortrait: Boolean = true,
    customTermsLinks: List<Terms> = listOf(),
    customPrivacyLinks: List<Privacy> = listOf(),
    showDefaultPrivacy: Boolean = true,
    showDefaultTerms: Boolean = true,
) {
    if (customTermsLinks.isEmpty() && !showDefaultTerms) {
        throw IllegalArgumentException("At least one terms of use link is required.")
    }
    if (customPrivacyLinks.isEmpty() && !showDefaultPrivacy) {
        throw IllegalArgumentException("At least one privacy policy link is required.")
    }

    // activity stays null when no Activity is found while unwrapping the context, and that
    // nullable value is what the accessibility lambda later passes to openUrl.
    val (activity, aboutViewModelFactory) = createViewModelFactory()

    val viewModel: AboutViewModel = viewModel(factory = aboutViewModelFactory)

    viewModel.customTermsLinksFlow.value = customTermsLinks
    viewModel.customPrivacyLinksFlow.value = customPrivacyLinks
    viewModel.showDefaultPrivacyFlow.value = showDefaultPrivacy
    viewModel.showDefaultTermsFlow.value = showDefaultTerms

    viewModel.syncLegal()

    // Read the acknowledgements HTML from the assets; a file that cannot be read leaves it empty
    val html = try {
        // The name is resolved against the application's assets, so the default "licenses.html"
        // refers to a file at the root of the assets folder.
        val aboutFilename = notificeFile
        viewModel.aboutUtil.application.assets.open(aboutFilename).bufferedReader().use {
            it.readText()
        }
    } catch (e: Exception) {
        Logger.e(throwable = e) { "Unable to open $notificeFile." }
        ""
    }
    // An empty string from a failed read is passed through as is, so the acknowledgements web view
    // then has no content to show.
    viewModel._htmlAcknowledgementsFlow.value = html


    // These collect only while the lifecycle is at least STARTED, and each change recomposes this
    // function.
    val terms by viewModel.termsFlow.collectAsStateWithLifecycle()
    val privacy by viewModel.privacyFlow.collectAsStateWithLifecycle()
    val copyrightNotice by viewModel.copyrightNoticeFlow.collectAsStateWithLifecycle()
    val acknowledgementsIsVisible by viewModel.acknowledgementsIsVisibleFlow.collectAsStateWithLifecycle()
    val accessibilitySupportUrl by viewModel.accessibilitySupportUrlFlow.collectAsStateWithLifecycle()

    // The acknowledgements view replaces the about content rather than covering it.
    // hideAcknowledgements is its back action, and the showAcknowledgements lambda sets the same
    // flag to true to open it. The copy lambda puts appInstanceId on the system clipboard as plain
    // text, labelled with the app_instance_id string.
    when {
        acknowledgementsIsVisible -> Acknowledgements(
            viewModel.htmlAcknowledgementsFlow,
            showImageInPortrait,
            viewModel::hideAcknowledgements,
        )

        else -> AboutContent(
            terms,
            privacy,
            copyrightNotice,
            viewModel.appInstanceId,
            accessibilityOpenUrl = { openUrl(activity, accessibilitySupportUrl) },
            showAcknowledgements = { viewModel._acknowledgementsIsVisibleFlow.value = true },
            showImageInPortrait,
            copyAppInstanceId = {
                val application = viewModel.aboutUtil.application
                val clipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(application.getString(R.string.app_instance_id), viewModel.appInstanceId),
                )
            },
            onBack = onBack,
            darkTheme = debugDarkTheme,
        )
    }
}

/**
 * The dialog flag and the logo click count are remembered here, so both reset whenever this
 * composable leaves composition, for example while the acknowledgements are showing.
 */
@Composable
private fun AboutContent(
    acknowledgmentLinks: List<Terms>,
    privacyLinks: List<Privacy>,
    copyrightNotice: String,
    aboutAppInstanceId: String,
    accessibilityOpenUrl: () -> Unit,
    showAcknowledgements: () -> Unit,
    showImageInPortrait: Boolean,
    copyAppInstanceId: () -> Unit,
    onLogoClicked: ((Int) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    darkTheme: Boolean,
) {
    val context = LocalContext.current
    val showInformationDialog = remember { mutableStateOf(false) }
    val numberOfTimesTheLogoIsClicked = remember { mutableIntStateOf(0) }

    // Only the scaffolded branch gets the info button and the information dialog. The bare branch
    // renders the same list with no padding values applied.
    if (showImageInPortrait) {
        AboutScaffold(
            title = stringResource(R.string.settings_title_about_menu),
            onBack = onBack,
            navigationIcon = {
                IconButton(
                    onClick = {
                        showInformationDialog.value = true
                    },
                ) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            },
            content = { paddingValues ->
                AboutScaffoldContent(
                    context,
                    acknowledgmentLinks,
                    privacyLinks,
                    showAcknowledgements,
                    accessibilityOpenUrl,
                    onLogoClicked,
                    numberOfTimesTheLogoIsClicked,
                    copyrightNotice,
                    darkTheme,
                    Modifier.padding(paddingValues),
                )
            },
        )
        // The trailing lambda runs the clipboard copy supplied by AboutScreen. The dialog draws
        // only while showInformationDialog is true.
        InformationDialog(showInformationDialog, aboutAppInstanceId) { copyAppInstanceId() }
    } else {
        AboutScaffoldContent(
            context,
            acknowledgmentLinks,
            privacyLinks,
            showAcknowledgements,
            accessibilityOpenUrl,
            onLogoClicked,
            numberOfTimesTheLogoIsClicked,
            copyrightNotice,
            darkTheme,
        )
    }
}

@Composable
private fun AboutScaffoldContent(
    context: Context,
    acknowledgmentLinks: List<Terms>,
    privacyLinks: List<Privacy>,
    showAcknowledgements: () -> Unit,
    accessibilityOpenUrl: () -> Unit,
    onLogoClicked: ((Int) -> Unit)?,
    numberOfTimesTheLogoIsClicked: MutableState<Int>,
    copyrightNotice: String,
    darkTheme: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row shows the title as its headline and the updated value as supporting text. A
        // click passes the whole Terms item to openTerms.
        acknowledgmentLinks.forEach { terms ->
            ListItem(
                headlineContent = { Text(terms.title) },
                modifier = Modifier.clickable {
                    openTerms(context, terms)
                },
                supportingContent = { Text(terms.updated) },
            )
        }

        // Same pattern as the terms rows, but a click passes the whole Privacy item to
        // openPrivacy.
        privacyLinks.forEach { privacy ->
            ListItem(
                headlineContent = { Text(privacy.title) },
                modifier = Modifier.clickable {
                    openPrivacy(context, privacy)
                },
                supportingContent = { Text(privacy.updated) },
            )
        }

        ListItem(
            headlineContent = { Text(stringResource(R.string.about_accessibility)) },
            modifier = Modifier.clickable { accessibilityOpenUrl() },
        )

        ListItem(
            headlineContent = { Text(stringResource(R.string.about_acknowledgements)) },
            modifier = Modifier.clickable { showAcknowledgements() },
        )

        // weight and align are usable here only because this call sits inside the Column's scope.
        // The box gets the leftover height, and the image inside it is further bounded to between
        // 120 and 300 dp.
        ChurchLogo(
            darkTheme,
            numberOfTimesTheLogoIsClicked,
            Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally),
            onLogoClicked,
        )

        Text(
            copyrightNotice,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(8.dp),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Loads the logo through a Coil ImageLoader that ignores cache headers and has
 * ImageAssetInterceptor added as a component. The image is keyed by an ImageAssetId built from a
 * string resource chosen by darkTheme. The bundled drawable for the same theme serves as
 * placeholder, error and fallback image, so it is drawn while loading, on failure and for a null
 * model.
 */
@Composable
private fun ChurchLogo(
    darkTheme: Boolean,
    numberOfTimesTheLogoIsClicked: MutableState<Int>,
    modifier: Modifier,
    onLogoClicked: ((Int) -> Unit)?,
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        val interactionSource = remember { MutableInteractionSource() }
        // Built once while this box stays in composition, together with its OkHttp client, rather
        // than on every recomposition. It keeps the context captured at that first composition.
        val imageLoader = remember {
            ImageLoader.Builder(context)
                .okHttpClient(OkHttpClient().newBuilder().build())
                .respectCacheHeaders(false)
                .components { add(ImageAssetInterceptor()) }
                .build()
        }
        val imageAssetId = ImageAssetId(
            stringResource(if (darkTheme) R.string.church_logo_dark else R.string.church_logo_light),
        )
        // Dark theme picks church_logo_white and light theme picks church_logo_black.
        val placeholderResId = if (darkTheme) R.drawable.church_logo_white else R.drawable.church_logo_black
        AsyncImage(
            model = ImageAsset(imageAssetId),
            placeholder = painterResource(placeholderResId),
            error = painterResource(placeholderResId),
            fallback = painterResource(placeholderResId),
            contentDescription = stringResource(R.string.logo_content_description),
            imageLoader = imageLoader,
            modifier = Modifier
                .align(Alignment.Center)
                .heightIn(120.dp, 300.dp)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (onLogoClicked != null) {
                            // The count is raised before the callback runs, so the first tap
                            // reports 1, the second reports 2, and so on. It changes only when a
                            // callback is present.
                            numberOfTimesTheLogoIsClicked.value = numberOfTimesTheLogoIsClicked.value + 1
                            onLogoClicked(numberOfTimesTheLogoIsClicked.value)
                        }
                    },
                ),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Renders nothing unless showInformationDialog.value is true. Every way out of the dialog sets the
 * flag to false: an outside tap or back, OK, or Copy. Copy runs onCopyAppInstanceId first and then
 * closes the dialog.
 */
@Composable
fun InformationDialog(
    showInformationDialog: MutableState<Boolean>,
    appInstanceId: String,
    onCopyAppInstanceId: () -> Unit,
) {
    if (showInformationDialog.value) {
        AlertDialog(
            onDismissRequest = { showInformationDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showInformationDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onCopyAppInstanceId()
                        showInformationDialog.value = false
                    },
                ) {
                    Text(stringResource(android.R.string.copy))
                }
            },
            title = { Text(stringResource(R.string.app_instance_id)) },
            text = { Text(appInstanceId) },
        )
    }
}

/**
 * BackHandler routes the system back gesture to onBack, so back closes this view instead of
 * passing on to the screen below. In the scaffold branch, the toolbar back action calls the same
 * onBack.
 */
@Composable
fun Acknowledgements(
    htmlAcknowledgementsFlow: StateFlow<String>,
    showImageInPortrait: Boolean,
    onBack: () -> Unit,
) {
    BackHandler(onBack = onBack)
    if (showImageInPortrait) {
        AboutScaffold(
            title = stringResource(R.string.about_acknowledgements),
            onBack = onBack,
            content = { paddingValues ->
                AcknowledgementWebview(htmlAcknowledgementsFlow, Modifier.padding(paddingValues))
            },
        )
    } else {
        AcknowledgementWebview(htmlAcknowledgementsFlow)
    }
}

/**
 * The factory creates the WebView once. update runs on first composition and again whenever
 * htmlAcknowledgements changes, each time reloading the whole HTML string with a null base URL and
 * UTF-8 encoding.
 */
@Composable
private fun AcknowledgementWebview(
    htmlAcknowledgementsFlow: StateFlow<String>,
    modifier: Modifier = Modifier,
) {
    val htmlAcknowledgements by htmlAcknowledgementsFlow.collectAsState()
    // Remembered so that the same client instance is set on the WebView across recompositions.
    val webViewClient: WebViewClient = remember { NewAcknowledgmentsWebViewClient() }
    AndroidView(
        factory = { viewContext ->
            WebView(viewContext).apply {
                this.webViewClient = webViewClient
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { webView ->
            webView.loadDataWithBaseURL(null, htmlAcknowledgements, "text/html", "UTF-8", null)
        },
    )
}

/**
 * Unwraps LocalContext through ContextWrapper.baseContext until it reaches an Activity; for
 * example, a themed wrapper around an Activity takes one step. If the chain ends at a context that
 * is not a wrapper, activity stays null and the factory gets a null application and null default
 * arguments. It still uses the current saved-state registry owner.
 */
@Composable
private fun createViewModelFactory(): Pair<Activity?, SavedStateViewModelFactory> {
    var context: Context = LocalContext.current
    var activity: Activity? = null
    // Walk up the context wrappers to find the hosting activity
    while (context is ContextWrapper) {
        if (context is Activity) {
            activity = context
            break
        }
        context = context.baseContext
    }
    return activity to SavedStateViewModelFactory(
        activity?.application,
        LocalSavedStateRegistryOwner.current,
        activity?.intent?.extras,
    )
}
