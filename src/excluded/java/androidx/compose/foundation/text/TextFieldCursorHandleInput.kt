/*
 * Handles pointer input for a text field by running, in a fresh coroutine scope, a block built
 * from the receiving PointerInputScope, the drag observer and the selection manager.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldsaccount.prefs.`PinPrefsImpl$setPin$2`

class TextFieldCursorHandleInput(
    private val observer: TextDragObserver,
    private val manager: TextFieldSelectionManager
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        // coroutineScope returns only after the block and all its children finish, and rethrows a
        // child's failure here.
        coroutineScope(
            `PinPrefsImpl$setPin$2`(this, observer, manager, null, 1) as suspend CoroutineScope.() -> Unit
        )
    }
}
