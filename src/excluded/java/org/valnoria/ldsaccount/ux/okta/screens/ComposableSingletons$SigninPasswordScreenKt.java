package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two lambdas are created at class load. lambda_1 wraps INSTANCE$2, which takes the default branch
 * of the shared Text class. lambda_2 wraps INSTANCE$3 of
 * SignInSharedUiKt$SigninBottomButtons$1$1$2.
 */
public abstract class ComposableSingletons$SigninPasswordScreenKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1.INSTANCE$2, false, 107575477);
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(SignInSharedUiKt$SigninBottomButtons$1$1$2.INSTANCE$3, false, -1086902049);
}
