/*
 * Lists update-check outcomes: none needed, or optional or required updates accepted or postponed.
 */
package org.valnoria.mobile.about.util;

public enum AppUpdateResult {
    NO_UPDATE_NEEDED,
    UPDATE_AVAILABLE_ACCEPTED,
    UPDATE_AVAILABLE_POSTPONED,
    REQUIRED_UPDATE_AVAILABLE_ACCEPTED,
    REQUIRED_UPDATE_AVAILABLE_POSTPONED
}
