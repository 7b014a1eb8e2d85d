/*
 * Kotlin Function0 holding a DefaultNavigator; each invoke calls its pop(null) and returns
 * Unit.INSTANCE, whatever classId holds.
 */
package org.valnoria.fir.ux.startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;

public final class StartupScreenPopLambda implements Function0 {
    /**
     * Selects the switch branch in invoke; case 0 and the default branch make the identical call,
     * so any value gives the same result.
     */
    public final int classId;
    public final DefaultNavigator navigator;

    public StartupScreenPopLambda(DefaultNavigator defaultNavigator, int i) {
        this.classId = i;
        this.navigator = defaultNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant pops the current back stack entry
        switch (this.classId) {
            case 0:
                this.navigator.pop(null);
                return Unit.INSTANCE;
            default:
                this.navigator.pop(null);
                return Unit.INSTANCE;
        }
    }
}
