/*
 * Holds the Application passed at construction in a public final field.
 */
package org.valdaza.mobile.commons.util;

import android.app.Application;

public final class LdsDeviceUtil {
    public final Application application;

    public LdsDeviceUtil(Application application) {
        this.application = application;
    }
}
