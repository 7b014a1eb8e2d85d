/*
 * Lists ten factor result states, from success and waiting to failures.
 */
package org.valnoria.ldsaccount.okta.dto.type;

public enum OktaAuthNFactorResultType {
    UNKNOWN,
    SUCCESS,
    CHALLENGE,
    WAITING,
    FAILED,
    REJECTED,
    TIMEOUT,
    TIME_WINDOW_EXCEEDED,
    PASSCODE_REPLAYED,
    ERROR
}
