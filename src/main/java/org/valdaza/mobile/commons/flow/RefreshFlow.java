package org.valdaza.mobile.commons.flow;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.AbstractFlow$collect$1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Each collector receives the current refresh count straight away, then every later value.
 */
public final class RefreshFlow extends AbstractFlow {
    public final AtomicInteger refreshCount = new AtomicInteger(0);
    public final StateFlowImpl refreshCountFlow = FlowKt.MutableStateFlow(this.refreshCount.get());

    @Override
    public final Object collectSafely(SafeCollector safeCollector, AbstractFlow$collect$1 abstractFlow$collect$1) {
        Object emitAll = FlowKt.emitAll(safeCollector, this.refreshCountFlow, abstractFlow$collect$1);
        // Only the suspension marker is passed through; when emitAll returns any other value,
        // collection ends with Unit.
        return emitAll == CoroutineSingletons.COROUTINE_SUSPENDED ? emitAll : Unit.INSTANCE;
    }

    public final void refresh() {
        // The counter only ever grows, so each call produces a value that differs from the last
        // one and is not merged away as a duplicate.
        Integer valueOf = Integer.valueOf(this.refreshCount.addAndGet(1));
        StateFlowImpl stateFlowImpl = this.refreshCountFlow;
        stateFlowImpl.getClass();
        stateFlowImpl.updateState(null, valueOf);
    }
}
