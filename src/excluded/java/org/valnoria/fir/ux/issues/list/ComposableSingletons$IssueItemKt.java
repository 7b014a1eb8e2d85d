/*
 * Builds two composable lambdas once at class initialization by wrapping
 * FilterDrawerKt$$ExternalSyntheticLambda9 instances made with 23 and 24. Each static getter
 * returns its shared object. The first ComposableLambdaImpl argument also appears in the getter's
 * name, with a leading underscore standing for a minus sign.
 */
package org.valnoria.fir.ux.issues.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$IssueItemKt {
    public static final ComposableSingletons$IssueItemKt INSTANCE = new ComposableSingletons$IssueItemKt();
    private static Function2 issueItemLambda1 = new ComposableLambdaImpl(-1441107184, new FilterDrawerKt$$ExternalSyntheticLambda9(23), false);
    private static Function2 issueItemLambda2 = new ComposableLambdaImpl(-866375161, new FilterDrawerKt$$ExternalSyntheticLambda9(24), false);

    public static Function2 getLambda$_1441107184$app_release() {
        return issueItemLambda1;
    }

    public static Function2 getLambda$_866375161$app_release() {
        return issueItemLambda2;
    }
}
