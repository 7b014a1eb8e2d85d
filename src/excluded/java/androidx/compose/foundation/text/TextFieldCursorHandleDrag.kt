/*
 * Drives text drag handling for a pointer input scope, forwarding gestures to a TextDragObserver
 * through three suspend entry points. runInCoroutineScope runs a block built from the scope and
 * observer inside its own coroutine scope. runLongPress and runDrag each hand a block to
 * awaitEachGesture, which repeats it for every gesture until the calling coroutine is cancelled.
 * runDrag first wraps the observer in start, drag, end and cancel callbacks, then passes them with
 * a shared long cell to the drag-detection block.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.`DragGestureDetectorKt$detectDragGestures$13`
import androidx.compose.foundation.gestures.`ForEachGestureKt$awaitEachGesture$2`
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material.`TextKt$$ExternalSyntheticLambda0`
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda6`
import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.`CancellableContinuationImpl$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldsaccount.ux.pin.`PinUiModelUseCase$invoke$2`

class TextFieldCursorHandleDrag(
    private val scope: PointerInputScope,
    private val observer: TextDragObserver
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun runInCoroutineScope() = coroutineScope(
        `PinUiModelUseCase$invoke$2`(scope, observer, null, 1) as suspend CoroutineScope.() -> Unit
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun runLongPress() =
        scope.awaitEachGesture(
            `ForEachGestureKt$awaitEachGesture$2`(observer, null, 3) as suspend AwaitPointerEventScope.() -> Unit
        )

    @Suppress("UNCHECKED_CAST")
    suspend fun runDrag() {
        val dragBeginEvent = `LongPressTextDragObserverKt$$ExternalSyntheticLambda0`(observer, 0)
        val dragEvent = `LongPressTextDragObserverKt$$ExternalSyntheticLambda1`(observer, 0)
        val onDragEnd = `LongPressTextDragObserverKt$$ExternalSyntheticLambda1`(observer, 1)
        val onDragCancel = `URLParserKt$$ExternalSyntheticLambda0`(7, observer)
        // onDragStart and onDrag wrap the observer-backed callbacks built above, not the observer
        // directly.
        val onDragStart = `CancellableContinuationImpl$$ExternalSyntheticLambda0`(1, dragBeginEvent)
        val onDrag = `RoomDatabase$$ExternalSyntheticLambda6`(1, dragEvent)
        val dragStartOffset = `TextKt$$ExternalSyntheticLambda0`(11)
        // Created once, outside the gesture loop, so the same cell carries over from one gesture
        // to the next; it starts at zero.
        val dragRef = Ref.LongRef()

        scope.awaitEachGesture(
            `DragGestureDetectorKt$detectDragGestures$13`(
                dragStartOffset,
                dragRef,
                null,
                onDragStart,
                onDragCancel,
                onDragEnd,
                onDrag,
                null
            ) as suspend AwaitPointerEventScope.() -> Unit
        )
    }
}
