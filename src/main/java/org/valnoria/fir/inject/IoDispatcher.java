package org.valnoria.fir.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks that the dispatcher should be IO.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IoDispatcher {}
