/*
 * Holds two composable lambdas, each built once when the class is initialized from a lambda object
 * made with its own integer argument. The static getters hand them out, so every call returns the
 * same object.
 */
package org.valnoria.fir.ux.issues.details.feedback;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.issues.list.FilterDrawerKt$$ExternalSyntheticLambda9;
import org.valnoria.fir.ux.pin.ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0;

public final class ComposableSingletons$IssueFeedbackScreenKt {
    public static final ComposableSingletons$IssueFeedbackScreenKt INSTANCE = new ComposableSingletons$IssueFeedbackScreenKt();
    private static Function2 issueFeedbackLambda1 = new ComposableLambdaImpl(-1116447375, new FilterDrawerKt$$ExternalSyntheticLambda9(3), false);
    /**
     * This field is exposed as Function3 rather than Function2, so callers invoke it with three
     * arguments instead of two.
     */
    private static Function3 issueFeedbackLambda2 = new ComposableLambdaImpl(-2040690789, new ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0(2), false);

    public static Function2 getLambda$_1116447375$app_release() {
        return issueFeedbackLambda1;
    }

    public static Function3 getLambda$_2040690789$app_release() {
        return issueFeedbackLambda2;
    }
}
