/*
 * Runtime-retained annotation that bundles PreviewLightDarkDevices and PreviewMultiSizeDevices
 * into one.
 */
package org.valnoria.fir.ui.compose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@PreviewLightDarkDevices
@PreviewMultiSizeDevices
public @interface PreviewAll {
}
