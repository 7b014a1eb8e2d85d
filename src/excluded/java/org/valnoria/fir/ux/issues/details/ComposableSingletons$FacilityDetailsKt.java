/*
 * Holds three shared two-parameter composable lambdas for facility details, each created once when
 * the class loads and returned by its own static getter. The getters are ordered by name, not by
 * field order.
 */
package org.valnoria.fir.ux.issues.details;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FacilityDetailsKt {
    public static final ComposableSingletons$FacilityDetailsKt INSTANCE = new ComposableSingletons$FacilityDetailsKt();

    /**
     * Key matches the number in the field name, with the leading underscore standing where the key
     * has its minus sign.
     */
    private static Function2 _lambda$_691410504 = new ComposableLambdaImpl(-691410504, new IssueDetailsViewModel$$ExternalSyntheticLambda8(5), false);

    private static Function2 lambda$1405832472 = new ComposableLambdaImpl(1405832472, new IssueDetailsViewModel$$ExternalSyntheticLambda8(6), false);

    private static Function2 _lambda$_2002873384 = new ComposableLambdaImpl(-2002873384, new IssueDetailsViewModel$$ExternalSyntheticLambda8(7), false);

    private ComposableSingletons$FacilityDetailsKt() {
    }

    public static Function2 getLambda$_2002873384$app_release() {
        return _lambda$_2002873384;
    }

    public static Function2 getLambda$_691410504$app_release() {
        return _lambda$_691410504;
    }

    public static Function2 getLambda$1405832472$app_release() {
        return lambda$1405832472;
    }
}
