/*
 * Holds a single composable lambda, built once at class initialization by wrapping a
 * FilterDrawerKt$$ExternalSyntheticLambda9 made with 27 in a ComposableLambdaImpl.
 */
package org.valnoria.fir.ux.issues.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$IssueListTopAppBarKt {
    public static final ComposableSingletons$IssueListTopAppBarKt INSTANCE = new ComposableSingletons$IssueListTopAppBarKt();
    private static Function2 issueListTopAppBarLambda1 = new ComposableLambdaImpl(59585912, new FilterDrawerKt$$ExternalSyntheticLambda9(27), false);
}
