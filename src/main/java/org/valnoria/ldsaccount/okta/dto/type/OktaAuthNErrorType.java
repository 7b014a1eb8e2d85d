/*
 * Names error codes, each constant storing its code string in errorCode. Apart from UNSUPPORTED,
 * the codes follow the form E plus seven digits, and the list jumps from E0000014 to E0000068, so
 * codes in that gap have no constant.
 */
package org.valnoria.ldsaccount.okta.dto.type;

public enum OktaAuthNErrorType {
    UNSUPPORTED(""),
    API_VALIDATION_FAILED("E0000001"),
    INVALID_REQUEST("E0000002"),
    INVALID_REQUEST_BODY("E0000003"),
    AUTHENTICATION_FAILED("E0000004"),
    INVALID_SESSION("E0000005"),
    PERMISSION_DENIED("E0000006"),
    NOT_FOUND("E0000007"),
    PATH_NOT_FOUND("E0000008"),
    SERVER_ERROR("E0000009"),
    SERVER_READ_ONLY("E0000010"),
    INVALID_TOKEN("E0000011"),
    UNSUPPORTED_MEDIA_TYPE("E0000012"),
    INVALID_APP_CLIENT_ID("E0000013"),
    FAILED_UPDATE_CREDENTIALS("E0000014"),
    INVALID_PASSCODE_ANSWER("E0000068"),
    FACTOR_USER_LOCKED("E0000069");

    public final String errorCode;

    OktaAuthNErrorType(String errorCode) {
        this.errorCode = errorCode;
    }
}
