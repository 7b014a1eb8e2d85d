package org.valnoria.fir.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks that the dispatcher should be `Default`.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultDispatcher {}
