/*
 * Type that Hilt_StartupActivity casts its component to before injecting StartupActivity.
 */
package org.valnoria.fir.ux.startup;

public interface StartupActivity_GeneratedInjector {
}
