/*
 * Enumerates factor providers, each holding an int resource id in nameResId.
 */
package org.valnoria.ldsaccount.okta.dto.type;

public enum OktaAuthNFactorProviderType {
    UNKNOWN(2131821107),
    OKTA(2131821106),
    GOOGLE(2131821105);

    public final int nameResId;

    OktaAuthNFactorProviderType(int nameResId) {
        this.nameResId = nameResId;
    }
}
