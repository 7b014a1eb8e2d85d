/*
 * Abstract Android activity that serves as the passive view of a PIN entry screen. It forwards
 * keypad taps, hardware keys, back presses and fingerprint callbacks to an LdsPinPresenter, and
 * draws whatever the presenter asks for through the LdsPinContract.View methods. Subclasses supply
 * pinUtil and pinPrefs for the presenter and must call init() before onCreate, or onCreate throws.
 * onResume registers the presenter and sets up the screen, and onPause unregisters it. Fingerprint
 * listening runs through a CancellationSignal, and the presenter's pin and pin1 survive activity
 * recreation through the saved-state bundle.
 */
package org.valnoria.ldsaccount.ux

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.util.Pair

import kotlinx.android.synthetic.main.activity_pin.*

import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.pin.LdsPinResult
import org.valnoria.ldsaccount.pin.LdsPinUtil
import org.valnoria.ldsaccount.prefs.PinPrefs
import org.valnoria.mobile.ui.util.LdsDrawableUtil

abstract class LdsPinActivity : AppCompatActivity(), LdsPinContract.View {

    /**
     * Each tinted drawable and colour is resolved lazily on first use, which in this class comes
     * after onCreate, so the context's resources are ready by then.
     */
    private val fingerprintReady: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.ic_fingerprint_40dp, R.color.pin_dot) }
    private val fingerprintSuccess: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.ic_fingerprint_40dp, R.color.pin_success) }
    private val fingerprintError: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.ic_error_outline_black_24dp, R.color.pin_error) }
    private val errorCircleBackground: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.pin_dot_result, R.color.pin_error) }
    private val successCircleBackground: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.pin_dot_result, R.color.pin_success) }
    private val successColor: Int by lazy { ContextCompat.getColor(this, R.color.pin_success) }
    private val pinDotColor: Int by lazy { ContextCompat.getColor(this, R.color.pin_dot) }
    private val defaultTextColor: Int by lazy { ContextCompat.getColor(this, R.color.pin_default_text) }
    /**
     * warningColor and errorColor both resolve R.color.pin_error, so INFO and ERROR results get
     * the same colour.
     */
    private val warningColor: Int by lazy { ContextCompat.getColor(this, R.color.pin_error) }
    private val errorColor: Int by lazy { ContextCompat.getColor(this, R.color.pin_error) }
    private val fingerprintManager: FingerprintManagerCompat by lazy { FingerprintManagerCompat.from(this) }

    /**
     * These three flags are set only by init() and are handed to presenter.init in onCreate, so
     * changing them after onCreate has no effect.
     */
    private var cancelable = false
    private var changePin = false
    private var deletePin = false
    /**
     * This becomes true once init() runs and is checked at the top of onCreate.
     */
    private var initCalled = false

    /**
     * This is a var because a cancelled signal cannot be reused, so startListeningForFingerprint
     * swaps in a fresh one.
     */
    private var cancellationSignal = CancellationSignal()
    /**
     * The presenter is lazy because an eager initializer would run during superclass construction,
     * before the subclass's pinUtil and pinPrefs overrides are initialized.
     */
    private val presenter: LdsPinPresenter by lazy {
        LdsPinPresenter(pinUtil, pinPrefs)
    }

    abstract val pinUtil: LdsPinUtil
    abstract val pinPrefs: PinPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // init() must run first, for example in the subclass's onCreate before it calls super, so
        // the flags below reach the presenter.
        if (!initCalled)
            throw Exception("Please call init() before calling onCreate()")

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pin)

        // This local shadows the fingerprintReady drawable. It is true only when fingerprint
        // hardware exists and at least one fingerprint is enrolled.
        val fingerprintReady = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()

        // The presenter must be initialized before the listeners are wired, because each listener
        // calls into it.
        presenter.init(this, changePin, deletePin, cancelable, fingerprintReady)

        setupPinScreenListeners()

        // The theme is checked only on a fresh start. On recreation, the saved pin values are
        // restored into the presenter instead.
        if (savedInstanceState == null) {
            validateTheme(theme)
        } else {
            restoreState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        // register() comes before setupPinScreen() so the presenter is attached when it starts
        // issuing view calls.
        presenter.register()
        presenter.setupPinScreen()
    }

    override fun onPause() {
        // The presenter is unregistered before super.onPause so no view calls arrive while the
        // activity is pausing.
        presenter.unregister()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    /**
     * super is not called, so back never closes the screen directly; it closes only if the
     * presenter calls goBack().
     */
    override fun onBackPressed() {
        presenter.backPressed()
    }

    override fun onPinVisibilityPressed() { /* override if necessary */ }

    fun init(changePin: Boolean, deletePin: Boolean, cancelable: Boolean) {
        initCalled = true
        this.changePin = changePin
        this.deletePin = deletePin
        this.cancelable = cancelable
    }

    ///////////////////////////////////////////////////////////////
    // MARK: - View Methods
    //////////////////////////////////////////////////////////////

    override fun goBack() {
        finish()
    }

    /**
     * The plural form is picked by the count, and the same count fills the placeholder, so 1 and 3
     * can use different wording.
     */
    override fun showRemainingPinAttempts(pinGraceAttemptsLeft: Int) {
        val message = this.resources.getQuantityString(R.plurals.pin_error_attempts_remaining, pinGraceAttemptsLeft, pinGraceAttemptsLeft)
        val attemptsTextView = findViewById<TextView>(R.id.attemptsTextView)
        showMessage(attemptsTextView, message, LdsPinResult.ERROR)
    }

    override fun clearMessageField() {
        // INVISIBLE keeps the field's space, so the layout does not jump when a message appears
        // again.
        attemptsTextView.visibility = View.INVISIBLE
    }

    override fun showFingerprintTextPrompt() {
        fingerprintPleaseTextView.visibility = View.VISIBLE
    }

    override fun hideAllPinFields() {
        // GONE removes the hint, dots and keypad from layout entirely, unlike the INVISIBLE used
        // elsewhere.
        pinHintTextView.visibility = View.GONE
        pinDotsLayout.visibility = View.GONE
        pinPadConstraintLayout.visibility = View.GONE
    }

    override fun hidePinHintTextView() {
        pinHintTextView.visibility = View.GONE
    }

    override fun setPinVisibility(visible: Boolean) {
        // The fingerprint icon takes the dots' place whenever the PIN is hidden, and it is reset
        // to the ready drawable on each call.
        fingerprintImageView.setImageDrawable(fingerprintReady)
        if (visible) {
            pinDotsLayout.visibility = View.VISIBLE
            fingerprintImageView.visibility = View.INVISIBLE
        } else {
            pinDotsLayout.visibility = View.INVISIBLE
            fingerprintImageView.visibility = View.VISIBLE
        }
    }

    /**
     * NEUTRAL maps to pinDotColor here, while showMessage maps NEUTRAL to defaultTextColor.
     */
    override fun updatePinTextColor(pinResult: LdsPinResult) {
        val color = when (pinResult) {
            LdsPinResult.INFO -> warningColor
            LdsPinResult.ERROR -> errorColor
            LdsPinResult.NEUTRAL -> pinDotColor
            LdsPinResult.SUCCESS -> successColor
        }

        pinDot1.setTextColor(color)
        pinDot2.setTextColor(color)
        pinDot3.setTextColor(color)
        pinDot4.setTextColor(color)
    }

    /**
     * Positions 0 to 3 select the four dots. Any other position matches no branch and is ignored.
     */
    override fun updateDot(position: Int, displayText: String, showCircle: Boolean, showCircleOutline: Boolean) {
        when (position) {
            0 -> {
                updatePinDot(pinDot1, displayText, showCircle, showCircleOutline)
            }
            1 -> {
                updatePinDot(pinDot2, displayText, showCircle, showCircleOutline)
            }
            2 -> {
                updatePinDot(pinDot3, displayText, showCircle, showCircleOutline)
            }
            3 -> {
                updatePinDot(pinDot4, displayText, showCircle, showCircleOutline)
            }
        }
    }

    override fun resetPinDots() {
        // A new drawable is fetched for each dot, while the success and error methods below give
        // one shared drawable instance to all four dots.
        pinDot1.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
        pinDot2.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
        pinDot3.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
        pinDot4.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
    }

    override fun setPinDotsSuccess() {
        pinDot1.background = successCircleBackground
        pinDot2.background = successCircleBackground
        pinDot3.background = successCircleBackground
        pinDot4.background = successCircleBackground
    }

    override fun setPinDotsError() {
        pinDot1.background = errorCircleBackground
        pinDot2.background = errorCircleBackground
        pinDot3.background = errorCircleBackground
        pinDot4.background = errorCircleBackground
    }

    override fun vibratePhoneSuccess() {
        vibratePhone(VIBRATION_SUCCESS_DURATION)
    }

    /**
     * The shake and the vibration start together. The callback fires only when the shake animation
     * ends.
     */
    override fun showPinFailure(onAnimationEnd: () -> Unit) {
        shakePinDotsImage(onAnimationEnd)
        vibratePhone(VIBRATION_FAILURE_DURATION)
    }

    override fun showMessageIncorrectPinEntered() {
        val message = this.resources.getString(R.string.pin_error_incorrect_title)
        val attemptsTextView = findViewById<TextView>(R.id.attemptsTextView)
        showMessage(attemptsTextView, message, LdsPinResult.ERROR)
    }

    override fun updatePinTitleConfirm() {
        pinHintTextView.setText(R.string.pin_confirm)
    }

    override fun updatePinTitleCreate() {
        pinHintTextView.setText(R.string.pin_create_title)
    }

    override fun showInvalidPinMessage() {
        showMessage(attemptsTextView, R.string.pin_error_invalid_pin, LdsPinResult.ERROR)
    }

    override fun showPinErrorMismatchMessage() {
        showMessage(attemptsTextView, R.string.pin_error_mismatch, LdsPinResult.ERROR)
    }

    override fun showConfirmResetData() {
        // Each dialog button only reports the choice to the presenter, which decides what follows.
        AlertDialog.Builder(this)
            .setTitle(R.string.pref_reset_data)
            .setMessage(R.string.pref_reset_data_explanation)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.signOutConfirmed() }
            .setNegativeButton(R.string.cancel) { _, _ -> presenter.signOutCancelled() }
            .show()
    }

    override fun clearFingerprintMessageField() {
        findViewById<TextView>(R.id.fingerprintInfoTextView).text = ""
    }

    override fun setFingerprintVisibleAndReady() {
        fingerprintImageView.visibility = View.VISIBLE
        fingerprintImageView.setImageDrawable(fingerprintReady)
    }

    override fun startListeningForFingerprint() {
        // Below API 23 nothing is started and the presenter is never told that listening began.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A signal that was cancelled by stopListeningForFingerprint is replaced, since
            // authentication cannot start on a cancelled signal.
            if (cancellationSignal.isCanceled) cancellationSignal = CancellationSignal()
            fingerprintManager.authenticate(null, 0, cancellationSignal, authenticationCallback, null)
            presenter.fingerprintListening()
        }
    }

    /**
     * This shakes the same fingerprintPinDotsLayout container as shakePinDotsImage, so the dots
     * and the icon move as one.
     */
    override fun shakeFingerprintIcon(onAnimationEnd: () -> Unit) {
        val shakeDrawable: View = findViewById(R.id.fingerprintPinDotsLayout)

        val shakeAnimator = buildShakeAnimator(shakeDrawable)
        shakeAnimator.duration = SHAKE_DURATION
        shakeAnimator.addListener(OnAnimationEndListener(onAnimationEnd))

        shakeAnimator.start()
    }

    override fun resetFingerprintIcon() {
        findViewById<ImageView>(R.id.fingerprintImageView).setImageDrawable(fingerprintReady)
    }

    override fun showMessageFingerprintNotRecognized() {
        showMessage(fingerprintInfoTextView, R.string.fingerprint_not_recognized, LdsPinResult.ERROR)
    }

    override fun showMessageFingerprintTryAgain(helpString: CharSequence?) {
        // A null help string falls back to the generic try-again message.
        if (helpString == null) {
            showMessage(fingerprintInfoTextView, R.string.fingerprint_please_try_again, LdsPinResult.ERROR)
        } else {
            showMessage(fingerprintInfoTextView, helpString, LdsPinResult.ERROR)
        }
    }

    override fun stopListeningForFingerprint() {
        // After this, the next startListeningForFingerprint creates a new signal.
        cancellationSignal.cancel()
    }

    override fun updateFingerprintImmediatelyToErrorState() {
        fingerprintImageView.setImageDrawable(fingerprintError)
    }

    override fun showMessageFingerprintDisabled() {
        showMessage(fingerprintInfoTextView, R.string.fingerprint_disabled_use_pin, LdsPinResult.ERROR)
    }

    override fun hideFingerprintIcon() {
        fingerprintImageView.visibility = View.INVISIBLE
    }

    override fun showFingerprintSuccess() {
        fingerprintImageView.setImageDrawable(fingerprintSuccess)
        fingerprintImageView.visibility = View.VISIBLE
    }

    ///////////////////////////////////////////////////////////////
    // MARK: - Listeners
    //////////////////////////////////////////////////////////////

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A delete key removes a digit, and any other key is passed as a digit.
        // Character.getNumericValue returns -1 for a character with no numeric value, and any
        // exception thrown goes to invalidKeyPressed. super.onKeyDown still runs for every key.
        try {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                presenter.delKeyPressed()
            } else {
                presenter.pinNumberEntered(Character.getNumericValue(event.number))
            }
        } catch (e: Exception) {
            presenter.invalidKeyPressed(e)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The four authentication outcomes map onto four presenter calls: error, help with its
     * optional text, success, and a fingerprint that was read but not recognized.
     */
    private val authenticationCallback = object : FingerprintManagerCompat.AuthenticationCallback() {

        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
            super.onAuthenticationHelp(errMsgId, errString)
            presenter.unrecoverableFingerprintResulted()
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
            super.onAuthenticationHelp(helpMsgId, helpString)
            presenter.fingerprintHelpResulted(helpString)
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            super.onAuthenticationSucceeded(result)
            presenter.fingerprintAuthenticated()
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            presenter.fingerprintNotRecognizedResulted()
        }
    }

    ///////////////////////////////////////////////////////////////
    // MARK: - Utilities
    //////////////////////////////////////////////////////////////

    private fun validateTheme(
        theme: Resources.Theme,
        attrs: List<Pair<Int, String>> = listOf(
            Pair(R.attr.pinIconDrawable, "pinIconDrawable"),
            Pair(R.attr.pinKeyColor, "pinKeyColor"))
    ) {
        // One TypedValue is reused for every lookup. The first attribute the theme cannot resolve
        // throws; for example, a theme without pinKeyColor fails with a message naming
        // "pinKeyColor".
        val outValue = TypedValue()
        attrs.filter { !theme.resolveAttribute(it.first!!, outValue, true) }.firstOrNull()?.let {
            throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme")
        }
    }

    private fun setupPinScreenListeners() {
        // Each digit key sends its own value, so the on-screen keypad and onKeyDown feed the
        // presenter the same way.
        signOutButton.setOnClickListener { presenter.signOutClicked() }
        pinKey0.setOnClickListener { presenter.pinNumberEntered(0) }
        pinKey1.setOnClickListener { presenter.pinNumberEntered(1) }
        pinKey2.setOnClickListener { presenter.pinNumberEntered(2) }
        pinKey3.setOnClickListener { presenter.pinNumberEntered(3) }
        pinKey4.setOnClickListener { presenter.pinNumberEntered(4) }
        pinKey5.setOnClickListener { presenter.pinNumberEntered(5) }
        pinKey6.setOnClickListener { presenter.pinNumberEntered(6) }
        pinKey7.setOnClickListener { presenter.pinNumberEntered(7) }
        pinKey8.setOnClickListener { presenter.pinNumberEntered(8) }
        pinKey9.setOnClickListener { presenter.pinNumberEntered(9) }
        pinKeydel.setOnClickListener { presenter.delKeyPressed() }
        pinKeyVisibility.setOnClickListener {
            // The key's selected state stores the toggle, and the new state is passed to the
            // presenter.
            it.isSelected = !it.isSelected
            presenter.pinVisibilityPressed(it.isSelected)
        }
    }

    /**
     * Wraps a plain lambda so it runs when an animator finishes, and ignores the other animator
     * events.
     */
    inner class OnAnimationEndListener(val callback: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) = callback()
    }

    private fun shakePinDotsImage(onAnimationEnd: () -> Unit) {
        val shakeDrawable: View = findViewById(R.id.fingerprintPinDotsLayout)

        val shakeAnimator = buildShakeAnimator(shakeDrawable)
        shakeAnimator.duration = SHAKE_DURATION
        shakeAnimator.addListener(OnAnimationEndListener(onAnimationEnd))

        shakeAnimator.start()
    }

    private fun showMessage(textView: TextView, messageId: Int, pinResult: LdsPinResult) {
        // Resolves the string resource and then uses the CharSequence overload, so both overloads
        // colour and animate the same way.
        val message = this.getString(messageId)
        showMessage(textView, message, pinResult)
    }

    private fun showMessage(textView: TextView, message: CharSequence, pinResult: LdsPinResult) {
        val color = when (pinResult) {
            LdsPinResult.INFO -> warningColor
            LdsPinResult.ERROR -> errorColor
            LdsPinResult.NEUTRAL -> defaultTextColor
            LdsPinResult.SUCCESS -> successColor
        }
        textView.setTextColor(color)
        textView.text = message
        // The text fades in from alpha 0 to 1 over FLASH_DURATION, 300 ms, and the view is made
        // visible in case it was hidden.
        buildFlashAnimator(textView).start()
        textView.visibility = View.VISIBLE
    }

    /**
     * showCircle maps to the selected state and showCircleOutline to the disabled state, so the
     * dot's background can follow these view states.
     */
    private fun updatePinDot(pinView: TextView, pinValue: String, showCircle: Boolean, showCircleOutline: Boolean) {
        pinView.text = pinValue
        pinView.isSelected = showCircle
        pinView.isEnabled = !showCircleOutline
    }

    private fun buildFlashAnimator(view: View): ObjectAnimator {
        val flashAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        flashAnimator.duration = FLASH_DURATION
        return flashAnimator
    }

    private fun buildShakeAnimator(view: View): Animator {
        // Ten keyframes give nine segments over SHAKE_DURATION, about 83 ms each out of 750 ms.
        // The swing shrinks from 40 to 24 to 8 pixels and ends at 0, so the view returns to its
        // original place.
        return ObjectAnimator.ofFloat(view,
            "translationX",
            0.0f, 40.0f, -40.0f, 40.0f, -40.0f, 24.0f, -24.0f, 8.0f, -8.0f, 0.0f)
    }

    private fun vibratePhone(vibrateMilliSeconds: Long) {
        // A null vibrator service makes both calls below do nothing.
        val vibrator : Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the one-shot VibrationEffect is used at default amplitude. Older
            // versions use the deprecated duration-only call.
            vibrator?.vibrate(VibrationEffect.createOneShot(vibrateMilliSeconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(vibrateMilliSeconds)
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        val options = LdsPinContract.SaveStateOptions
        // The !! throws if the bundle has no saved pin, so saveState must always have written both
        // values.
        presenter.pin = options.getPin(savedInstanceState)!!
        presenter.pin1 = options.getPin1(savedInstanceState)!!
    }

    private fun saveState(outState: Bundle) {
        val options = LdsPinContract.SaveStateOptions
        // Both presenter values are written so that restoreState can read them back after
        // recreation.
        options.setPin(outState, presenter.pin)
        options.setPin1(outState, presenter.pin1)
    }

    companion object {
        /**
         * All durations are in milliseconds.
         */
        private const val SHAKE_DURATION = 750L
        private const val VIBRATION_SUCCESS_DURATION = 50L
        private const val VIBRATION_FAILURE_DURATION = 100L
        private const val FLASH_DURATION = 300L
    }
}
