/*
 * Lists thirteen authentication states covering success, password, recovery, lockout and MFA
 * steps, plus UNKNOWN.
 */
package org.valnoria.ldsaccount.okta.dto.type;

public enum OktaAuthNStatusType {
    UNKNOWN,
    SUCCESS,
    PASSWORD_WARN,
    PASSWORD_EXPIRED,
    RECOVERY,
    RECOVERY_CHALLENGE,
    PASSWORD_RESET,
    LOCKED_OUT,
    MFA_ENROLL,
    MFA_ENROLL_ACTIVATE,
    MFA_REQUIRED,
    MFA_CHALLENGE,
    UNAUTHENTICATED
}
