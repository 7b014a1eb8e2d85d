/*
 * Singleton reached through INSTANCE, which the dispatcher factories dereference before they ask
 * Dispatchers for a dispatcher.
 */
package org.valnoria.fir.inject;

public final class CoroutinesModule {
  public static final int $stable = 0;
  public static final CoroutinesModule INSTANCE = new CoroutinesModule();
}
