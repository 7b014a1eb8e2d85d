/*
 * Flow of integers counting refresh requests. Each collector first receives the current count and
 * then later counts, which are fed from MutableStateFlow. refresh bumps the atomic counter and
 * publishes the new value. A slow collector may skip intermediate counts, because a state flow
 * keeps only its latest value.
 */
package org.valdaza.mobile.commons.flow;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RefreshFlow extends AbstractFlow<Integer> {
    /**
     * Starts at 0, so a collector that arrives before any refresh sees 0 first.
     */
    public final AtomicInteger refreshCount = new AtomicInteger(0);
    public final MutableStateFlow<Integer> refreshCountFlow = StateFlowKt.MutableStateFlow(this.refreshCount.get());

    @Override
    public final Object collectSafely(FlowCollector<? super Integer> collector, Continuation<? super Unit> continuation) {
        Object emitAll = FlowKt.emitAll(collector, this.refreshCountFlow, continuation);
        // Passes the suspension marker through while emitAll is suspended, and returns Unit once
        // it completes.
        return emitAll == CoroutineSingletons.COROUTINE_SUSPENDED ? emitAll : Unit.INSTANCE;
    }

    public final void refresh() {
        // The atomic increment gives each call a distinct count, even when calls run concurrently.
        Integer valueOf = Integer.valueOf(this.refreshCount.addAndGet(1));
        this.refreshCountFlow.setValue(valueOf);
    }
}
