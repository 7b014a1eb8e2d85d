/*
 * Enumerates authentication factor kinds, each keeping its lowercase wire string in
 * serializedName, such as token:software:totp for TOTP.
 */
package org.valnoria.ldsaccount.okta.dto.type;

public enum OktaAuthNFactorType {
    UNKNOWN(""),
    PUSH("push"),
    SMS("sms"),
    TOTP("token:software:totp"),
    PASSWORD("password"),
    EMAIL("email");

    public final String serializedName;

    OktaAuthNFactorType(String serializedName) {
        this.serializedName = serializedName;
    }
}
