/*
 * Holds two shared string keys, ISSUE_ID and PIN_MODE, each equal to its own name, so both sides
 * of a lookup can use the same spelling.
 */
package org.valnoria.fir.ux.pin;

public final class PinRouteArgs {
    public static final int $stable = 0;
    public static final PinRouteArgs INSTANCE = new PinRouteArgs();
    public static final String ISSUE_ID = "ISSUE_ID";
    public static final String PIN_MODE = "PIN_MODE";

    private PinRouteArgs() {
    }
}
