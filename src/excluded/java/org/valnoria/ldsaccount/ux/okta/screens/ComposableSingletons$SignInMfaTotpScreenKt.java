package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two lambdas are built once at class load, each under its own fixed key. lambda_1 renders the
 * Text of case 0. lambda_2 wraps INSTANCE$1 of SignInSharedUiKt$SigninBottomButtons$1$1$2.
 */
public abstract class ComposableSingletons$SignInMfaTotpScreenKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1.INSTANCE, false, -23568010);
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(SignInSharedUiKt$SigninBottomButtons$1$1$2.INSTANCE$1, false, -448948576);
}
