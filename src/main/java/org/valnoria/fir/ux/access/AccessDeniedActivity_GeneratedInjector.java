/*
 * Memberless interface that Hilt_AccessDeniedActivity.inject() casts the activity component to.
 */
package org.valnoria.fir.ux.access;

public interface AccessDeniedActivity_GeneratedInjector {
}
