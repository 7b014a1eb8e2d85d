/*
 * Keeps three Compose lambdas in static fields so composables reuse one instance each instead of
 * allocating a new one on every recomposition; each wraps a body built by a shared factory class
 * picked by an integer id.
 */
package org.valnoria.fir.ux.welcome;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.pin.ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0;

public final class ComposableSingletons$WelcomeScreenKt {
    public static final ComposableSingletons$WelcomeScreenKt INSTANCE = new ComposableSingletons$WelcomeScreenKt();
    /**
     * The first constructor argument is the lambda's key, and the matching getter repeats it in
     * its name.
     */
    private static Function2 lambda1 = new ComposableLambdaImpl(984289594, new WelcomeViewModel$$ExternalSyntheticLambda0(14), false);
    private static Function3 lambda2 = new ComposableLambdaImpl(983329293, new ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0(4), false);
    private static Function2 lambda3 = new ComposableLambdaImpl(80868152, new WelcomeViewModel$$ExternalSyntheticLambda0(15), false);
    
    public static Function3 getLambda$983329293$app_release() {
        return lambda2;
    }
    
    public static Function2 getLambda$984289594$app_release() {
        return lambda1;
    }
}
