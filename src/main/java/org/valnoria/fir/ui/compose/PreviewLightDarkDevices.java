/*
 * Runtime-retained annotation that carries only PreviewCompactDevice as its meta-annotation.
 */
package org.valnoria.fir.ui.compose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@PreviewCompactDevice
public @interface PreviewLightDarkDevices {
}
