package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two lambdas are created at class load. lambda_1 wraps INSTANCE$1, which takes case 1 of the
 * shared Text class. lambda_2 wraps INSTANCE$2 of SignInSharedUiKt$SigninBottomButtons$1$1$2.
 */
public abstract class ComposableSingletons$SignInUsernameScreenKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1.INSTANCE$1, false, -82190912);
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(SignInSharedUiKt$SigninBottomButtons$1$1$2.INSTANCE$2, false, 1800310486);
}
