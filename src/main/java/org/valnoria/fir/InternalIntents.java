/*
 * Keeps a deep-link pair and a clean-start flag; reset nulls the link and sets the flag.
 */
package org.valnoria.fir;

import kotlin.Pair;

public final class InternalIntents {
  public static final int $stable = 8;
  private Pair<String, String> deepLink;
  private boolean cleanStart;

  public final void reset() {
    cleanStart = true;
    deepLink = null;
  }
}
