/*
 * Lists request outcomes: success, missing credentials, no connection, credential, MFA, service
 * and unknown failures.
 */
package org.valnoria.ldsaccount.okta;

public enum OktaRequestResult {
    OK,
    NO_CREDENTIALS,
    NO_INTERNET,
    INVALID_CREDENTIALS,
    INVALID_MFA_VERIFY_FAIL,
    INVALID_MFA_VERIFY_FAIL_UNKNOWN,
    AUTH_SERVICE_RETRY,
    AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST,
    UNKNOWN_FAILURE
}
