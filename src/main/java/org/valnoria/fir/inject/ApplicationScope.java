package org.valnoria.fir.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an injectable instance as application-scoped.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {}
