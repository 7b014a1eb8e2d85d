/*
 * One class serves two composable bodies, chosen by $r8$classId at construction. Branch 0 emits a
 * Surface that fills the whole available size. That Surface's content is a remembered second
 * instance of this same class, built with id 1. When invoked, that second instance renders
 * SignInNavGraph with the same nav controller, view model and top content. The three captured
 * values therefore pass unchanged from the outer Surface down to the navigation graph.
 */
package org.valnoria.ldsaccount.ux.okta;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainSignInScreenKt$MainSignInScreen$1 implements Function2 {
    public final SignInViewModel $viewModel;
    public final NavHostController $navController;
    public final Function2 $topContent;
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only id 0 produces the Surface wrapper. Every other id falls through to the default
        // branch and renders the navigation graph directly.
        switch (this.$r8$classId) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // If the change flags masked with 11 equal 2 and the composer is skipping, the
                // previous output stays in place and no Surface is built.
                if ((((Number) changed).intValue() & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final NavHostController navHostController = this.$navController;
                    final SignInViewModel signInViewModel = this.$viewModel;
                    final Function2 function2 = this.$topContent;
                    // The nested content is this class again with id 1, so it takes the default
                    // branch. Passing 0 here would make each Surface's content build another
                    // Surface without end.
                    ComposableLambdaImpl content = ThreadMap_jvmKt.rememberComposableLambda(-1889824877, new MainSignInScreenKt$MainSignInScreen$1(navHostController, signInViewModel, function2, 1), composerImpl);
                    SurfaceKt.Surface_T9BRK9s(SizeKt.FillWholeMaxSize, null, 0L, 0L, 0.0f, 0.0f, content, composerImpl, 12582918, 126);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The inner body uses the same skip test, so the navigation graph is not
                // recomposed when nothing changed.
                if ((((Number) changed).intValue() & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SignInNavGraphKt.SignInNavGraph(this.$navController, this.$viewModel, this.$topContent, composerImpl, 72);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public MainSignInScreenKt$MainSignInScreen$1(NavHostController navHostController, SignInViewModel signInViewModel, Function2 function2, int i) {
        this.$r8$classId = i;
        this.$navController = navHostController;
        this.$viewModel = signInViewModel;
        this.$topContent = function2;
    }
}
