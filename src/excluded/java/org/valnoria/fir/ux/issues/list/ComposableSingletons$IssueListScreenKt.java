/*
 * Creates two composable lambdas once at class initialization from
 * FilterDrawerKt$$ExternalSyntheticLambda9 instances made with 25 and 26, and stores them in
 * private static fields.
 */
package org.valnoria.fir.ux.issues.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$IssueListScreenKt {
    public static final ComposableSingletons$IssueListScreenKt INSTANCE = new ComposableSingletons$IssueListScreenKt();
    private static Function2 issueListScreenLambda1 = new ComposableLambdaImpl(614615333, new FilterDrawerKt$$ExternalSyntheticLambda9(25), false);
    private static Function2 issueListScreenLambda2 = new ComposableLambdaImpl(128970261, new FilterDrawerKt$$ExternalSyntheticLambda9(26), false);

    /**
     * Hands back the shared lambda built with 614615333 as its first ComposableLambdaImpl
     * argument; no new object is made per call.
     */
    public static Function2 getLambda$614615333$app_release() {
        return issueListScreenLambda1;
    }
}
