/*
 * Runtime-retained annotation that combines the compact dark-mode and light-mode annotations.
 */
package org.valnoria.fir.ui.compose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@PreviewCompactDarkMode
@PreviewCompactLightMode
public @interface PreviewCompactDevice {
}
