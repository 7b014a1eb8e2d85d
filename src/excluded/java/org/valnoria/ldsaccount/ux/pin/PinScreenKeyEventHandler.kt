/*
 * Maps hardware key events on the PIN screen to the keypad callbacks. Digit keys on the top row or
 * the number pad call onDigitClick with 0 to 9, Delete or Backspace calls onDeleteClick, and Enter
 * or NumPadEnter calls onEnterClick. Returning true tells Compose the event is consumed, while
 * keys with no mapping return false so other handlers still receive them.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.input.key.KeyEvent
import org.valnoria.fir.workers.WorkSchedulerLambda0

class PinScreenKeyEventHandler(
    @JvmField val onDigitClick: PinUiModelUseCaseLambda1,
    @JvmField val onDeleteClick: WorkSchedulerLambda0,
    @JvmField val onEnterClick: PinUiModelUseCaseLambda3
) : Function1<KeyEvent, Boolean> {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeKeyEvent: android.view.KeyEvent = keyEvent.nativeKeyEvent
        // Enter events of type 2 are consumed without any action, so Enter reaches onEnterClick
        // only through its type 1 event and fires once per press. Type 2 events for any other key
        // fall through to false.
        if (Key_androidKt.getType_ZmokQxo(nativeKeyEvent) == 2 &&
            (Key.equals_impl0(Key_androidKt.Key(nativeKeyEvent.keyCode), Key.Enter) ||
                Key.equals_impl0(Key_androidKt.Key(nativeKeyEvent.keyCode), Key.NumPadEnter))
        ) {
            return true
        }
        // Every callback fires only for type 1 events; for example, a type 1 NumPad7 event calls
        // onDigitClick(7) and returns true.
        if (Key_androidKt.getType_ZmokQxo(nativeKeyEvent) == 1) {
            val pressedKey = Key_androidKt.Key(nativeKeyEvent.keyCode)
            if (Key.equals_impl0(pressedKey, Key.NumPad0) || Key.equals_impl0(pressedKey, Key.Zero)) {
                onDigitClick.invoke(0)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad1) || Key.equals_impl0(pressedKey, Key.One)) {
                onDigitClick.invoke(1)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad2) || Key.equals_impl0(pressedKey, Key.Two)) {
                onDigitClick.invoke(2)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad3) || Key.equals_impl0(pressedKey, Key.Three)) {
                onDigitClick.invoke(3)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad4) || Key.equals_impl0(pressedKey, Key.Four)) {
                onDigitClick.invoke(4)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad5) || Key.equals_impl0(pressedKey, Key.Five)) {
                onDigitClick.invoke(5)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad6) || Key.equals_impl0(pressedKey, Key.Six)) {
                onDigitClick.invoke(6)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad7) || Key.equals_impl0(pressedKey, Key.Seven)) {
                onDigitClick.invoke(7)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad8) || Key.equals_impl0(pressedKey, Key.Eight)) {
                onDigitClick.invoke(8)
            } else if (Key.equals_impl0(pressedKey, Key.NumPad9) || Key.equals_impl0(pressedKey, Key.Nine)) {
                onDigitClick.invoke(9)
            } else if (Key.equals_impl0(pressedKey, Key.Delete) || Key.equals_impl0(pressedKey, Key.Backspace)) {
                onDeleteClick.invoke()
            } else if (Key.equals_impl0(pressedKey, Key.Enter) || Key.equals_impl0(pressedKey, Key.NumPadEnter)) {
                onEnterClick.invoke()
            } else {
                // Type 1 keys with no mapping, such as letters, are left unconsumed so they pass
                // on to other handlers.
                return false
            }
            return true
        }
        return false
    }
}
