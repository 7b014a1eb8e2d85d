/*
 * Supplies the body that a content slot calls with padding values, a composer and change flags,
 * and chooses by classId between two unrelated screens. For classId 0 it reads the context and
 * ViewModelStoreOwner from composition locals, measures the current activity window, maps its
 * width and height onto material3 size classes to pick a WindowSize, obtains a PinViewModel and
 * hands everything to PinScreen. For any other classId it lays out a scrolling Column of name,
 * email, category and description inputs bound to a FeedbackUiState, followed by a FlowRow of
 * buttons. Each secondary constructor fixes classId, and that sets what every untyped field holds,
 * so the casts in invoke hold only for the branch that matches the constructor used.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.tooling.`PreviewActivity$$ExternalSyntheticLambda4`
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.util.BoundsHelperApi24Impl
import androidx.window.layout.util.BoundsHelperApi30Impl
import androidx.window.layout.util.DensityCompatHelperApi34Impl
import coil3.util.FileSystemsKt
import coil3.util.LifecyclesKt
import kotlin.math.MathKt
import kotlin.uuid.UuidKt
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.ui.window.WindowSize
import org.valnoria.mobile.about.ui.compose.FeedbackDescriptionTextField
import org.valnoria.mobile.about.ui.compose.FeedbackDropDownMenu
import org.valnoria.mobile.about.ui.compose.FeedbackTextField
import org.valnoria.mobile.about.util.FeedbackCategory
import org.valnoria.mobile.about.ux.feedback.FeedbackUiState

/**
 * Scaffold content lambda shared by the PIN screen (class id 0) and the feedback form (class id 1).
 */
class PinScreenContentLambda private constructor(
    val classId: Int,
    val modeOrScrollState: Any?,
    val biometricsOrUiState: Any?,
    val textOrCategories: Any?,
    val onActionOrState: Any?,
    val onNavigateToWebView: Function1<*, *>,
    val onNavigateToWebViewList: Function1<*, *>,
    val contentOrContext: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the feedback-form variant with classId 1. The stored order differs from the parameter
     * order: onNavigateToWebViewList goes before context, and context ends up in contentOrContext.
     */
    constructor(
        scrollState: ScrollState,
        uiState: FeedbackUiState,
        categories: List<*>,
        dialogState: MutableState<*>,
        onNavigateToWebView: Function1<*, *>,
        context: Context,
        onNavigateToWebViewList: Function1<*, *>,
    ) : this(1, scrollState, uiState, categories, dialogState, onNavigateToWebView, onNavigateToWebViewList, context)

    /**
     * Builds the PIN variant with classId 0; the arguments are stored in the order given.
     */
    constructor(
        mode: PinMode,
        biometrics: Biometrics,
        text: String,
        onAction: Function0<*>,
        onNavigateToWebView: Function1<*, *>,
        onNavigateToWebViewList: Function1<*, *>,
        content: Function3<*, *, *, *>,
    ) : this(0, mode, biometrics, text, onAction, onNavigateToWebView, onNavigateToWebViewList, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Stays Unit on every normal path; it becomes null only if one of the error calls in the
        // PIN branch returns instead of ending the method.
        var result: Any? = Unit
        when (classId) {
            0 -> {
                val mode = modeOrScrollState as PinMode
                val biometrics = biometricsOrUiState as Biometrics
                val text = textOrCategories as String
                val onAction = onActionOrState as Function0<*>
                val content = contentOrContext as Function3<*, *, *, *>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // Follows the Compose change-flag convention for the padding parameter. Slot bits
                // 0x6 equal to 0 mean unknown, so the composer is asked: 4 marks the padding as
                // changed and 2 marks it as the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(paddingValues)) 2 else 4)
                }
                // The body is skipped only when changed & 0x13 equals 18. For example, changed =
                // 0x12 gives 0x12 & 0x13 = 18, so the group may be skipped. changed = 4, meaning
                // the padding changed, gives 0 and the body runs. A set bit 0 also prevents the
                // skip.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val localContext = AndroidCompositionLocals_androidKt.LocalContext
                    val context = composer.consume(localContext) as Context
                    // A missing owner goes straight to the error branch at the end, before any
                    // window measurement.
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                    if (owner != null) {
                        // ViewModel creation extras come from the owner's default factory when it
                        // offers one; otherwise CreationExtras.Empty is used.
                        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
                        val extras = if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
                        val activity = requireActivity(composer.consume(localContext) as Context)
                        // Compact stays in place unless the height class is nonzero and the width
                        // class is 1 or 2.
                        var windowSize: WindowSize = WindowSize.Compact
                        // This replace group is closed by composer.end(false) in both outcomes of
                        // the height-class check below.
                        composer.startReplaceGroup(2020380762)
                        // The configuration is read only so that this group depends on it; its
                        // value is discarded.
                        composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)
                        val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                        val calculatorCompat = WindowMetricsCalculator.Companion.windowMetricsCalculatorCompat
                        // Picks the window-bounds helper by SDK level: 34 and above, 30 to 33, or
                        // anything lower. The resulting pixel bounds become a Compose rect, and
                        // density converts its size to a DpSize.
                        val sdkInt = Build.VERSION.SDK_INT
                        val windowDpSize = density.toDpSize_k_rfVVM(
                            ColorKt.toComposeRect(
                                (if (sdkInt >= 34) {
                                    DensityCompatHelperApi34Impl.`INSTANCE$1`
                                } else if (sdkInt >= 30) {
                                    BoundsHelperApi30Impl.`INSTANCE$1`
                                } else {
                                    BoundsHelperApi24Impl.`INSTANCE$4`
                                }).currentWindowMetrics(activity, calculatorCompat.densityCompatHelper).bounds
                            ).getSize_NH_jbRc()
                        )
                        val widthSizeClasses = WindowWidthSizeClass.DefaultSizeClasses
                        val heightSizeClasses = WindowHeightSizeClass.DefaultSizeClasses
                        val width = DpSize.getWidth_D9Ej5fM(windowDpSize)
                        val zeroDp = 0f
                        // A negative width leads to the error call with the message that width
                        // must not be negative.
                        if (Dp.compareTo_0680j_4(width, zeroDp) >= 0) {
                            if (!widthSizeClasses.isEmpty()) {
                                // Largest supported width class whose breakpoint fits, else the last supported one
                                val allWidthClasses = WindowWidthSizeClass.AllSizeClassList
                                val widthCount = allWidthClasses.size
                                var widthIndex = 0
                                var lastSupportedWidth = 0
                                var widthClass: Int
                                // The loop walks AllSizeClassList in order and considers only the
                                // classes in DefaultSizeClasses. It stops at the first one whose
                                // breakpoint the width reaches and leaves widthClass holding that
                                // value. If no breakpoint is reached, widthClass falls back to the
                                // last supported class it visited.
                                while (true) {
                                    if (widthIndex >= widthCount) {
                                        widthClass = lastSupportedWidth
                                        break
                                    }
                                    widthClass = (allWidthClasses[widthIndex] as WindowWidthSizeClass).value
                                    if (widthSizeClasses.contains(WindowWidthSizeClass(widthClass))) {
                                        if (Dp.compareTo_0680j_4(width, LifecyclesKt.breakpoint_fhkHA5s(widthClass))
                                            >= 0
                                        ) {
                                            break
                                        }
                                        lastSupportedWidth = widthClass
                                    }
                                    widthIndex++
                                }
                                val height = DpSize.getHeight_D9Ej5fM(windowDpSize)
                                // The height is checked in the same way as the width: it must be
                                // non-negative and at least one size class must be supported.
                                if (Dp.compareTo_0680j_4(height, zeroDp) >= 0) {
                                    if (!heightSizeClasses.isEmpty()) {
                                        val allHeightClasses = WindowHeightSizeClass.AllSizeClassList
                                        val heightCount = allHeightClasses.size
                                        // Starts at 2 and keeps that value only if no listed
                                        // height class is in the supported set. Otherwise the
                                        // loop, like the width loop, yields the first class whose
                                        // breakpoint is reached, or else the last supported one
                                        // seen.
                                        var heightClass = 2
                                        for (heightIndex in 0 until heightCount) {
                                            val value = (allHeightClasses[heightIndex] as WindowHeightSizeClass).value
                                            if (heightSizeClasses.contains(WindowHeightSizeClass(value))) {
                                                if (Dp.compareTo_0680j_4(height,
                                                        FileSystemsKt.breakpoint_sr04XMo(value)) >= 0
                                                ) {
                                                    heightClass = value
                                                    break
                                                }
                                                heightClass = value
                                            }
                                        }
                                        // A height class of 0 leaves windowSize at Compact
                                        // whatever the width. Otherwise width class 1 gives
                                        // Medium, 2 gives Expanded, and any other value keeps
                                        // Compact.
                                        if (heightClass == 0) {
                                            composer.end(false)
                                        } else {
                                            if (widthClass != 0) {
                                                if (widthClass == 1) {
                                                    windowSize = WindowSize.Medium
                                                } else if (widthClass == 2) {
                                                    windowSize = WindowSize.Expanded
                                                }
                                            }
                                            composer.end(false)
                                        }
                                        // Copies the owner's extras so that the application can be
                                        // added without changing the originals. APPLICATION_KEY is
                                        // set only when it is absent, and the application context
                                        // must be an Application or the cast throws.
                                        val viewModelExtras = MutableCreationExtras(extras)
                                        val extrasMap = viewModelExtras.extras
                                        val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
                                        if (!extrasMap.containsKey(applicationKey)) {
                                            val applicationContext = context.applicationContext
                                            extrasMap[applicationKey] = applicationContext as Application
                                        }
                                        // The owner is read again here, and a null result leads to
                                        // the same no-owner error as before.
                                        val viewModelOwner = LocalViewModelStoreOwner.getCurrent(composer)
                                        if (viewModelOwner != null) {
                                            // UuidKt.get is asked for a PinViewModel for this
                                            // owner and these extras, and the result is cast to
                                            // PinViewModel.
                                            val viewModel = UuidKt.get(viewModelOwner, PinViewModel::class, null,
                                                viewModelExtras) as PinViewModel
                                            // Only the padding-related bits, changed & 0xe, are
                                            // forwarded, and the first flags word is 0.
                                            PinScreen(mode, biometrics, text, onAction, onNavigateToWebView,
                                                onNavigateToWebViewList, content, windowSize, viewModel, paddingValues,
                                                composer, 0, changed and 0xe)
                                            // The normal path returns Unit from here.
                                            return result
                                        }
                                        `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                                    } else {
                                        `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Must support at least one size class")
                                    }
                                } else {
                                    `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Width must not be negative")
                                }
                            } else {
                                `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Must support at least one size class")
                            }
                        } else {
                            `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Width must not be negative")
                        }
                    } else {
                        `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // Reached only after one of the error calls above, each made with a readable
                    // message; if such a call returns, the method returns null.
                    result = null
                } else {
                    // Skipping keeps the nodes composed last time, and result stays Unit.
                    composer.skipToGroupEnd()
                }
                return result
            }
            else -> {
                val scrollState = modeOrScrollState as ScrollState
                val uiState = biometricsOrUiState as FeedbackUiState
                val categories = textOrCategories as List<*>
                // The dialog state is read as a State, while the constructor accepted a
                // MutableState.
                val dialogState = onActionOrState as State<*>
                val context = contentOrContext as Context
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // Applies the same padding change-flag rule as the PIN branch, written with the
                // branches swapped.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // These 8 dp separate the column's children and also form the top padding of
                    // the button row.
                    val spacing = 8f
                    val verticalArrangement = Arrangement.spacedBy_0680j_4(spacing)
                    // Fills the available space, applies the incoming padding and then a 16 dp
                    // margin, and scrolls with the shared scrollState. Because the padding comes
                    // before the scroll, the margins stay fixed while the content moves;
                    // imePadding is applied last.
                    val modifier = OffsetKt.imePadding(ImageKt.`scroll$default`(OffsetKt.padding_3ABfNKs(
                        OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues), 16f), scrollState, true))
                    // The children are stacked at the start edge with the 8 dp spacing between
                    // them.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Start,
                        composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // A new layout node is created when the composer is inserting; otherwise the
                    // existing one is reused. Its measure policy, composition locals, key hash and
                    // modifier are then written to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered value, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `IntIntPair$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Every label in this form is looked up as a string resource by its id through
                    // the composer.
                    val nameLabel = MathKt.stringResource(2131755239, composer)
                    val nameFlow = uiState.nameFlow
                    // Each field gets its own copy of KeyboardOptions.Default.
                    val defaultOptions = KeyboardOptions.Default
                    val nameOptions = KeyboardOptions.`copy_INvB4aQ$default`(defaultOptions, 2, 0, 126)
                    FeedbackTextField(nameLabel, nameFlow, uiState.nameOnChange, null, null, false, nameOptions,
                        0, null, composer, 0, 440)
                    val emailLabel = MathKt.stringResource(2131755236, composer)
                    val emailFlow = uiState.emailFlow
                    val emailOptions = KeyboardOptions.`copy_INvB4aQ$default`(defaultOptions, 0, 0, 121)
                    FeedbackTextField(emailLabel, emailFlow, uiState.emailOnChange, null,
                        uiState.emailErrorFlow, false, emailOptions, 0, null, composer, 0, 424)
                    val categoryLabel = MathKt.stringResource(2131755231, composer)
                    val categoryFlow = uiState.categoryFlow
                    val categoryOnChange = uiState.categoryOnChange
                    // The dropdown receives each category's value rather than the FeedbackCategory
                    // objects; an element of another type fails the cast while mapping.
                    val categoryValues = (categories as Iterable<FeedbackCategory>).map { it.value }
                    FeedbackDropDownMenu(categoryLabel, categoryFlow, categoryOnChange, categoryValues,
                        uiState.categoryErrorFlow, composer, 0)
                    val descriptionLabel = MathKt.stringResource(2131755234, composer)
                    val descriptionFlow = uiState.descriptionFlow
                    val descriptionOnChange = uiState.descriptionOnChange
                    val descriptionOptions = KeyboardOptions.`copy_INvB4aQ$default`(KeyboardOptions.Default, 3, 0,
                        126)
                    FeedbackDescriptionTextField(descriptionLabel, descriptionFlow, descriptionOnChange, null,
                        uiState.descriptionErrorFlow, true, false, descriptionOptions, 1000, composer, 102432768)
                    val buttonSpacing = 4f
                    val horizontalButtonArrangement = Arrangement.spacedBy_0680j_4(buttonSpacing)
                    val verticalButtonArrangement = Arrangement.spacedBy_0680j_4(buttonSpacing)
                    // Places the buttons with 4 dp gaps in both directions and an 8 dp top offset.
                    // Their content is a remembered composable lambda that holds the dialog state,
                    // both navigation callbacks and the context.
                    OffsetKt.FlowRow(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, spacing, 0.0f,
                        0.0f, 13), horizontalButtonArrangement, verticalButtonArrangement, null, 0, 0,
                        Expect_jvmKt.rememberComposableLambda(-679981673,
                            `PreviewActivity$$ExternalSyntheticLambda4`(dialogState, onNavigateToWebView, context,
                                onNavigateToWebViewList, 7), composer),
                        composer, 1573302, 56)
                    // Closes the layout node opened by startReusableNode above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
        }
    }
}
