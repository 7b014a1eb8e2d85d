/*
 * Value pairing an option key string with its text callback; equals and hashCode use both fields.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import org.valnoria.fir.ux.settings.SettingsViewModel$$ExternalSyntheticLambda1;

public final class RadioDialogDataItem {
    public final String item;
    public final SettingsViewModel$$ExternalSyntheticLambda1 text;

    public RadioDialogDataItem(String item, SettingsViewModel$$ExternalSyntheticLambda1 text) {
        this.item = item;
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioDialogDataItem)) {
            return false;
        }
        RadioDialogDataItem radioDialogDataItem = (RadioDialogDataItem) obj;
        // A null item or text on this side throws NullPointerException.
        return this.item.equals(radioDialogDataItem.item) && this.text.equals(radioDialogDataItem.text);
    }

    public final int hashCode() {
        // For example, an item hash of 2 and a text hash of 5 give 5 + 2 * 31 = 67.
        return this.text.hashCode() + (this.item.hashCode() * 31);
    }

    public final String toString() {
        return "RadioDialogDataItem(item=" + this.item + ", text=" + this.text + ")";
    }
}
