package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared composable lambda, created once at class load, that wraps
 * SignInSharedUiKt$SigninBottomButtons$1$1$2.INSTANCE.
 */
public abstract class ComposableSingletons$SignInMfaPushScreenKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(SignInSharedUiKt$SigninBottomButtons$1$1$2.INSTANCE, false, 2001214144);
}
