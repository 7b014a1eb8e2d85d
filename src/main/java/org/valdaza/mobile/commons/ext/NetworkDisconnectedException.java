/*
 * IOException subtype carrying a message; handlers for IOException also receive it.
 */
package org.valdaza.mobile.commons.ext;

import java.io.IOException;

public final class NetworkDisconnectedException extends IOException {
    public NetworkDisconnectedException(String str) {
        super(str);
    }
}
