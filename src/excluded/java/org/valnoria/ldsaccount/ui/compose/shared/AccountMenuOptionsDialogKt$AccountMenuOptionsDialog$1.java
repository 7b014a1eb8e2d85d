/*
 * A composable body that draws a full-width Surface using the captured shape and background color.
 * Its content is a remembered composable lambda built from the captured title and options list.
 * The four values are fixed at construction and read on every invocation. invoke expects a
 * ComposerImpl and a Number holding the change flags.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.mobile.ui.compose.material3.setting.Setting$Switch$9;

public final class AccountMenuOptionsDialogKt$AccountMenuOptionsDialog$1 implements Function2 {
    public final long $backgroundColor;
    public final Shape $shape;
    public final String $title;
    public final List $options;

    public AccountMenuOptionsDialogKt$AccountMenuOptionsDialog$1(Shape shape, long backgroundColor, String title, List options) {
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$title = title;
        this.$options = options;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When the change flags masked with 11 equal 2 and the composer reports it is skipping,
        // the group is skipped and nothing below runs. Otherwise the Surface is emitted again.
        if ((((Number) changed).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier$Companion.$$INSTANCE, 1.0f);
            List list = $options;
            String str = $title;
            // The content lambda is remembered in the composer under a fixed key and receives the
            // title, the value 2 and the options list. The Surface draws it inside the captured
            // shape and color.
            ComposableLambdaImpl content = ThreadMap_jvmKt.rememberComposableLambda(909082620, new Setting$Switch$9(str, 2, list), composerImpl);
            SurfaceKt.Surface_T9BRK9s(modifier, $shape, $backgroundColor, 0L, 0.0f, 0.0f, content, composerImpl, 12582918, 120);
        }
        // Both branches return Unit, because the Function2 contract needs a return value even
        // though the result is only the emitted UI.
        return Unit.INSTANCE;
    }
}
