/*
 * Composes a PIN entry screen. The themed entry point obtains a PinViewModel, pushes the mode,
 * biometrics and an empty user id into its flows, and renders the view model's PinUiModel in one
 * of two layouts: a single centred column, or a two-pane layout for a landscape medium window.
 * Both layouts collect the model's pin state, lock, timer and message flows. They route on-screen
 * key taps and hardware key releases to the model's digit, remove and enter handlers, and call the
 * success callback once the state reaches PIN_ACCEPTED. When the state is Biometric, a system
 * biometric prompt is launched from the hosting FragmentActivity on a single-thread executor that
 * lives as long as the prompt's composition.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.model.pin.PinState.Biometric
import org.valnoria.ldsaccount.model.pin.PinState.None
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ui.window.WindowSize
import java.util.concurrent.Executors

/**
 * Entry point that applies AccountTheme and forwards to the full overload by position.
 * bottomButtonText becomes the description button text, onFallbackClicked its click handler,
 * onSuccess the accepted-PIN callback, onCancel the back callback and content the logo slot. The
 * window size is fixed to Medium and no content padding is added.
 */
@Composable
fun PinScreen(
    pinMode: PinMode,
    biometrics: Biometrics,
    bottomButtonText: String?,
    onFallbackClicked: () -> Unit,
    onSuccess: (PinMode) -> Unit,
    onCancel: (PinMode) -> Unit,
    content: @Composable (Modifier) -> Unit
) {
    AccountTheme {
        PinScreen(
            pinMode,
            biometrics,
            bottomButtonText,
            onFallbackClicked,
            onSuccess,
            onCancel,
            content,
            WindowSize.Medium,
            // The application is handed to the factory: a navigation entry's store owner gives no
            // application in its creation extras.
            viewModel<PinViewModel>(factory = ViewModelProvider.AndroidViewModelFactory(LocalContext.current.applicationContext as Application)),
            PaddingValues(0.dp)
        )
    }
}

/**
 * Feeds the view model and handles back, then picks a layout. Go by position, not name: onDigit is
 * the callback invoked with mode once the PIN is accepted, and onRemove is the one invoked on
 * back.
 */
@Composable
fun PinScreen(
    mode: PinMode,
    biometrics: Biometrics,
    pinDescription: String?,
    onEnter: () -> Unit,
    onDigit: (PinMode) -> Unit,
    onRemove: (PinMode) -> Unit,
    logo: @Composable (Modifier) -> Unit,
    windowSize: WindowSize.Medium,
    viewModel: PinViewModel,
    contentPadding: PaddingValues
) {
    // While this screen is composed, the handler takes the system back event, so back leads only
    // to onRemove(mode).
    BackHandler(onBack = {
        onRemove(mode)
    })

    // These are plain assignments in the composition body, so they run again on every
    // recomposition and keep the view model in step with the latest mode and biometrics. The user
    // id is cleared each time.
    viewModel.userIdFlow.value = ""
    viewModel.pinModeFlow.value = mode
    viewModel.biometricInfoFlow.value = biometrics

    // Both layouts read and drive state only through this one model instance.
    val model = viewModel.uiModel
    // The side-by-side layout is only used for medium windows in landscape
    val landscape = if (windowSize == WindowSize.Medium) {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    } else false

    if (landscape) {
        // The lambda passed as onRemove is the accepted-PIN callback, which calls onDigit with the
        // current mode.
        PinPhoneLandscape(
            pinDescription,
            onEnter,
            { onDigit(mode) },
            model,
            Modifier
                .fillMaxSize()
                .padding(contentPadding),
            logo
        )
    } else {
        // In the single-column path, the content is centred and capped at ForLargeConst.maxWidth
        // before padding, so it does not stretch across wide windows.
        Pin(
            pinDescription,
            onEnter,
            { onDigit(mode) },
            model,
            Modifier
                .fillMaxSize()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .widthIn(max = ForLargeConst.maxWidth)
                .padding(contentPadding),
            logo
        )
    }
}

/**
 * Single-column layout: the logo (at most 160dp high), then the biometric prompt when the state
 * calls for one, then the keypad block with 56dp keys. The parameter onRemove here is the
 * accepted-PIN callback, not a delete action.
 */
@Composable
fun Pin(
    pinDescription: String?,
    onEnter: () -> Unit,
    onRemove: () -> Unit,
    model: PinUiModel,
    modifier: Modifier,
    logo: @Composable (Modifier) -> Unit
) {
    val pinState = model.pinStateFlow.collectAsStateWithLifecycle()
    // An accepted PIN triggers the passed callback; when reached through PinScreen, that callback
    // is onSuccess(mode).
    if (pinState.value == None.PIN_ACCEPTED) {
        // This runs in the composition body, so it fires on every recomposition that observes
        // PIN_ACCEPTED, not once per state change.
        onRemove()
    }
    BoxWithConstraints(
        modifier = modifier,
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                logo(Modifier.sizeIn(maxHeight = 160.dp))
                // In this layout the prompt is launched in addition to the keypad, which stays
                // composed below it.
                if (pinState.value is Biometric) {
                    BiometricPrompt(pinState.value as Biometric)
                }
                PinKeypad(pinState.value, model, pinDescription, onEnter, Modifier.fillMaxWidth(), 56.dp)
            }
        }
    )
}

/**
 * Two-pane layout. The left half holds the logo, the timer with the status text, and the optional
 * description button, spread out vertically. The right pane takes hardware keys and shows either
 * the biometric prompt or the keypad.
 */
@Composable
fun PinPhoneLandscape(
    pinDescription: String?,
    onEnter: () -> Unit,
    onRemove: () -> Unit,
    model: PinUiModel,
    modifier: Modifier,
    logo: @Composable (Modifier) -> Unit
) {
    // Remembered, so the same requester survives recomposition and the LaunchedEffect keyed on it
    // asks for focus only once.
    val focusRequester = remember { FocusRequester() }
    val onEnterClick = model.onEnterClick
    val onRemoveClick = model.onRemoveClick
    val onDigitClick = model.onDigitClick

    Box(
        modifier = modifier,
        content = {
            val pinState = model.pinStateFlow.collectAsStateWithLifecycle()
            if (pinState.value == None.PIN_ACCEPTED) {
                onRemove()
            }
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start
            ) {
                // fillMaxWidth(0.5f) gives this column half of the row; the right Box then fills
                // the rest.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.5f)
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        logo(Modifier.sizeIn(maxHeight = 160.dp))
                    }
                    // SpaceBetween spreads the free height across the gaps between children. This
                    // spacer adds one more child, and so one more gap, between the logo and the
                    // status block.
                    Spacer(Modifier.height(1.dp))
                    Column {
                        PinTimer(model.lockTimerFlow, Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp))
                        PinStatusText(model.pinFlow, pinState.value)
                    }
                    // Shown only for non-blank text. The button calls onEnter, the fallback
                    // callback from the entry point, not the keypad's enter handler.
                    if (!pinDescription.isNullOrBlank()) {
                        OutlinedButton(
                            onClick = onEnter,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(16.dp, 8.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.onSurface
                            ),
                            contentPadding = ButtonDefaults.ContentPadding,
                            content = {
                                Text(pinDescription)
                            }
                        )
                    }
                }
                // focusRequester sits before focusable so that the requested focus lands on this
                // pane. The key handler then drives the same model handlers as the on-screen keys.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(focusRequester)
                        .focusable()
                        .onKeyEvent(keyEventHandler(onDigitClick, onRemoveClick, onEnterClick))
                        .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                    content = {
                        val locked = model.lockedFlow.collectAsStateWithLifecycle()
                        if (pinState.value is Biometric) {
                            // Here the prompt replaces the keypad, unlike the single-column
                            // layout.
                            BiometricPrompt(pinState.value as Biometric)
                        } else {
                            // The on-screen keys are enabled only while lockedFlow is false.
                            Keypad(
                                onDigitClick, Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Center), onEnterClick,
                                onRemoveClick, !locked.value, 56.dp
                            )
                        }
                    }
                )
            }
        }
    )
    // Runs after the first composition, so hardware keys reach the keypad pane without a tap
    // first.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}

/**
 * Vertical block of timer, status text, keypad and optional description button. The whole column
 * is the focus target for hardware keys.
 */
@Composable
fun PinKeypad(
    pinState: PinState,
    model: PinUiModel,
    pinDescription: String?,
    onEnter: () -> Unit,
    modifier: Modifier,
    keySize: Dp
) {
    // Remembered for the same reason as in the landscape pane: focus is requested once, not on
    // every recomposition.
    val focusRequester = remember { FocusRequester() }
    val locked = model.lockedFlow.collectAsStateWithLifecycle()
    val onDigitClick = model.onDigitClick
    val onRemoveClick = model.onRemoveClick
    val onEnterClick = model.onEnterClick
    Column(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .padding(8.dp)
            .onKeyEvent(keyEventHandler(onDigitClick, onRemoveClick, onEnterClick)),
        content = {
            PinTimer(model.lockTimerFlow, Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp))
            PinStatusText(model.pinFlow, pinState)
            Keypad(onDigitClick, Modifier.fillMaxWidth(), onEnterClick, onRemoveClick, !locked.value,
                keySize)
            if (!pinDescription.isNullOrBlank()) {
                // Shown only for non-blank text; the click goes to onEnter, the fallback callback.
                OutlinedButton(
                    onClick = onEnter,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurface
                    ),
                    contentPadding = ButtonDefaults.ContentPadding,
                    content = {
                        Text(pinDescription)
                    }
                )
            }
        }
    )
    // Moves focus to the column after the first composition, so typed digits reach
    // keyEventHandler.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}

// Maps hardware key presses to the keypad actions
private fun keyEventHandler(
    onDigitClick: (Int) -> Unit,
    onRemoveClick: () -> Unit,
    onEnterClick: () -> Unit
): (KeyEvent) -> Boolean = { keyEvent ->
    if (keyEvent.type != KeyEventType.KeyUp) {
        // Anything other than key release is left unconsumed and keeps propagating, so each action
        // fires once per press, on release.
        false
    } else {
        // The character a key produces is checked first, so any key that produces a digit counts
        // as that digit.
        val char = keyEvent.utf16CodePoint.toChar()
        when {
            char.isDigit() -> {
                // isDigit accepts any Unicode decimal digit, and digitToInt maps it to its value
                // 0–9; for example, '7' gives 7.
                onDigitClick(char.digitToInt())
                true
            }
            keyEvent.key == Key.Backspace -> {
                onRemoveClick()
                true
            }
            // Both the main Enter key and the numeric-pad Enter key submit.
            keyEvent.key == Key.Enter || keyEvent.key == Key.NumPadEnter -> {
                onEnterClick()
                true
            }
            else -> false
        }
    }
}

/**
 * Shows the model's message when it is non-empty, and otherwise the message of the current pin
 * state. For example, a null pinFlow value shows pinState.message().
 */
@Composable
fun PinStatusText(
    pinFlow: StateFlow<String?>,
    pinState: PinState
) {
    val pinMessageMutableState = pinFlow.collectAsStateWithLifecycle()

    // The collected value is copied into this local state inside an effect, so a new message
    // appears only after the effect runs. An emitted empty string also falls back to the state
    // message.
    val pinMessageState = remember {
        mutableStateOf("")
    }
    LaunchedEffect(pinMessageMutableState.value) {
        // null maps to the empty string, which the Text below treats as having no message.
        pinMessageState.value = pinMessageMutableState.value ?: ""
    }

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .testTag(PinStatusTextTestTag),
        text = if  (pinMessageState.value.isEmpty()) { pinState.message() } else { pinMessageState.value },
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center
    )
}

/**
 * Nothing is composed while the flow holds null, so the timer takes no space until there is text
 * to show.
 */
@Composable
fun PinTimer(
    pinTimerFlow: StateFlow<String?>,
    modifier: Modifier
) {
    val pinTimerMutableState = pinTimerFlow.collectAsStateWithLifecycle()
    pinTimerMutableState.value?.let { pinTimerText ->
        Text(
            modifier = modifier.testTag(PinTimerTestTag),
            text = pinTimerText,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A phone-style 3×4 grid: rows 1–3, 4–6 and 7–9, then delete, 0 and enter. Every key shares the
 * enabled flag. Each key is keySize square with 8dp on each side, so a digit row is
 * 3×(keySize+16dp) wide before the row's padding; with 56dp keys that is 216dp.
 */
@Composable
fun Keypad(
    onDigitClick: (Int) -> Unit,
    modifier: Modifier,
    onEnter: () -> Unit,
    onRemove: () -> Unit,
    enabled: Boolean,
    keySize: Dp
) {
    // Padding comes before size, so the 8dp margin sits outside each circular key rather than
    // shrinking it.
    val keyModifier = Modifier
        .padding(horizontal = 8.dp)
        .size(keySize)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            (0..2).forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                    content = {
                        (1..3).forEach { col ->
                            val num = (3 * row + col)
                            // num = 3×row + col, so row 0 gives 1–3, row 1 gives 4–6 and row 2
                            // gives 7–9; zero is placed separately in the last row.
                            KeypadKey(
                                num,
                                onDigitClick,
                                keyModifier,
                                enabled
                            )
                        }
                    }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                content = {
                    IconButton(
                        onClick = onRemove,
                        modifier = keyModifier.testTag("Key_Delete"),
                        enabled = enabled,
                        content = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null
                            )
                        })
                    KeypadKey(
                        0,
                        onDigitClick,
                        keyModifier,
                        enabled
                    )
                    IconButton(
                        onClick = onEnter,
                        modifier = keyModifier.testTag("Key_Enter"),
                        enabled = enabled,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                contentDescription = null
                            )
                        })
                }
            )
        }
    )
}

/**
 * Digit key: the label and test tag come from the digit, so 5 shows "5" and is tagged Key_5. A
 * click passes the digit to onDigitClick.
 */
@Composable
fun KeypadKey(
    digit: Int,
    onDigitClick: (Int) -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    KeypadKey(
        onClick = { onDigitClick(digit) },
        modifier = modifier.testTag("Key_$digit"),
        enabled = enabled,
        content = { Text(digit.toString()) },
    )
}

/**
 * Shared circular button for every digit key, coloured with the theme's surfaceVariant and
 * onSurfaceVariant pair.
 */
@Composable
fun KeypadKey(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        ),
        contentPadding = ButtonDefaults.ContentPadding,
        content = { content() }
    )
}

@Composable
fun BiometricPrompt(biometric: Biometric) {
    val context = LocalContext.current
    val activity = requireFragmentActivity(context)
    // Remembered, so recomposition reuses one background thread for the authentication callbacks
    // instead of creating new ones.
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(executor) {
        // The thread is stopped when the prompt leaves composition.
        onDispose { executor.shutdown() }
    }
    val mBiometricCallback = biometric.callbacks

    // Keyed on the Biometric value: an unequal new value shows the prompt again, while
    // recompositions with an equal value do not.
    LaunchedEffect(biometric) {
        // Callbacks are delivered on the executor's thread, not the main thread.
        val biometricPrompt = androidx.biometric.BiometricPrompt(activity, executor, mBiometricCallback)
        biometricPrompt.authenticate(biometric.getPromptInfo())
    }
}


/**
 * Follows baseContext links until it reaches an Activity. A context that is neither an Activity
 * nor a ContextWrapper throws IllegalStateException, so null is never returned despite the
 * nullable type.
 */
internal fun requireActivity(context: Context): Activity? {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> requireActivity(context.baseContext)
        else -> error("No Activity Found")
    }
}

/**
 * Same unwrapping as requireActivity, but it stops only at a FragmentActivity, which androidx
 * BiometricPrompt needs.
 */
internal fun requireFragmentActivity(context: Context): FragmentActivity {
    return when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> requireFragmentActivity(context.baseContext)
        else -> error("No Fragment Activity Found")
    }
}

/**
 * Tags for locating the status and timer texts in UI tests.
 */
const val PinStatusTextTestTag = "PinStatusText"
const val PinTimerTestTag = "PinTimer"
