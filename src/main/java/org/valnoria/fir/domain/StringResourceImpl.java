/*
 * Implements StringResource with the Application's Resources, read once in the constructor,
 * delegating lookup and formatting to Resources.getString.
 */
package org.valnoria.fir.domain;

import android.app.Application;
import android.content.res.Resources;

import java.util.Arrays;

public final class StringResourceImpl implements StringResource {

    public static final int $stable = 8;
    private final Resources resources;

    public StringResourceImpl(Application application) {
        this.resources = application.getResources();
    }

    @Override
    public final String getString(int id, Object... formatStrings) {
        // The varargs array is copied before passing; a null array throws NullPointerException
        // here.
        return this.resources.getString(id, Arrays.copyOf(formatStrings, formatStrings.length));
    }
}
