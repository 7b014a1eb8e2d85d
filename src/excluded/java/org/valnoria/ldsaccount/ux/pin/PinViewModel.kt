package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.datastore.core.`DataStoreImpl$data$1$3`
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import kotlin.jvm.internal.Ref
import kotlin.text.UStringsKt
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.`FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1`
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import okhttp3.Dispatcher
import org.valnoria.fir.workers.WorkSchedulerLambda0
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl1

class PinViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val userIdFlow: StateFlowImpl<String?> = FlowKt.MutableStateFlow(null)

    @JvmField
    val pinModeFlow: StateFlowImpl<PinMode> = FlowKt.MutableStateFlow(PinMode.NORMAL)

    @JvmField
    val biometricInfoFlow: StateFlowImpl<Any?> = FlowKt.MutableStateFlow(null)

    @JvmField
    val uiModel: PinUiModel

    init {
        val appDispatchers = Dispatcher(application)
        val viewModelScope: CloseableCoroutineScope = ViewModelKt.getViewModelScope(this)
        // Both entry flows start empty. The enter handler receives both, along with mode and
        // pinModeFlow.
        val entryFlow: StateFlowImpl<String> = FlowKt.MutableStateFlow("")
        val entryConfirmedFlow: StateFlowImpl<String> = FlowKt.MutableStateFlow("")
        val mode: StateFlowImpl<PinState> = FlowKt.MutableStateFlow(PinState.None)
        // transformLatest cancels unfinished work for the previous userId when a new one arrives.
        val pinDataFlow = FlowKt.transformLatest(
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(userIdFlow, 2),
            PinUiModelUseCaseFlatMapLatest(null, appDispatchers, 0)
        )
        // One holder is shared by refUpdater and the enter handler, so a value stored through one
        // is seen by the other.
        val biometricVerifySuccessEventFlow = Ref.ObjectRef<Any?>()
        val biometricEventFlow = FlowKt.transformLatest(
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(userIdFlow, 2),
            PinUiModelUseCaseFlatMapLatest(null, appDispatchers, 1)
        )
        val refUpdater = `DataStoreImpl$data$1$3`(biometricVerifySuccessEventFlow, null, 13)
        val biometricEvents = `FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1`(biometricEventFlow, refUpdater, 3)
        val pinEventCombiner = PinUiModelUseCasePinEventCombiner(4, null)
        // A combined value is emitted only after all three flows have emitted. The two StateFlows
        // emit at once, so the first value waits on biometricEvents.
        val flows = arrayOf<Flow<*>>(biometricEvents, pinModeFlow, biometricInfoFlow)
        val pinEventFlow = `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1`(flows, pinEventCombiner)
        val pinEventCollector = PinUiModelUseCasePinEventCollector(mode, appDispatchers, null, 0)
        val handledPinEventFlow = `FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1`(pinEventFlow, pinEventCollector, 3)
        // Launched in viewModelScope, so collection stops when this ViewModel is cleared.
        JobKt.`launch$default`(viewModelScope, null, null, OauthPrefsImpl1(handledPinEventFlow, null, 1), 3)
        // Entry and mode are exposed read-only; only the handlers built here can change them.
        uiModel = PinUiModel(
            ReadonlyStateFlow(entryFlow),
            ReadonlyStateFlow(mode),
            UStringsKt.stateInDefault(
                FlowKt.mapLatest(PinUiModelUseCasePinDataMapper(appDispatchers, null), pinDataFlow),
                viewModelScope,
                null
            ),
            UStringsKt.stateInDefault(
                FlowKt.mapLatest(PinUiModelUseCasePinDataFlagMapper(2, null), pinDataFlow),
                viewModelScope,
                false
            ),
            PinUiModelUseCaseLambda1(entryFlow, 0),
            WorkSchedulerLambda0(2, entryFlow),
            PinUiModelUseCaseLambda3(appDispatchers, biometricVerifySuccessEventFlow, pinModeFlow, entryFlow, entryConfirmedFlow, mode, 0)
        )
    }
}
