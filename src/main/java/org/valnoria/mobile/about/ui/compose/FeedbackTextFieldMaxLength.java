/*
 * Wraps a String callback for a text field so that edits longer than the limit are dropped whole
 * instead of cut short. invoke always returns Unit, whether it forwards the value or not.
 */
package org.valnoria.mobile.about.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a new value to the callback only while it fits the maximum length (0 or less means no limit).
public final class FeedbackTextFieldMaxLength implements Function1 {
    public final /* synthetic */ int classId;
    public final int maxLength;
    public final Function1 callback;

    public FeedbackTextFieldMaxLength(int maxLength, int classId, Function1 function1) {
        this.classId = classId;
        this.maxLength = maxLength;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = classId;
        String value = (String) obj;
        // Both branches run the same test, so classId does not change what is forwarded.
        switch (i) {
            case 0:
                int maxLength = this.maxLength;
                // With maxLength 10, a 10-character value is forwarded and an 11-character one is
                // ignored; with maxLength 0 every value passes.
                if (maxLength <= 0 || value.length() <= maxLength) {
                    callback.invoke(value);
                }
                return Unit.INSTANCE;
            default:
                int maxLength2 = this.maxLength;
                if (maxLength2 <= 0 || value.length() <= maxLength2) {
                    callback.invoke(value);
                }
                return Unit.INSTANCE;
        }
    }
}
