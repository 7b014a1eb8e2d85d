/*
 * Runtime-retained marker annotation with no members or meta-annotations.
 */
package org.valnoria.fir.ui.compose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PreviewCompactDarkMode {
}
