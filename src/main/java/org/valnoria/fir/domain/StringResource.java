package org.valnoria.fir.domain;

import androidx.annotation.StringRes;

/**
 * This interface is used to retrieve app strings
 * from a mobile OS service, like Resources.getString().
 */
public interface StringResource {
    /**
     * formatStrings are format arguments for the string; pass none for a plain string.
     */
    String getString(@StringRes int id, Object... formatStrings);
}
