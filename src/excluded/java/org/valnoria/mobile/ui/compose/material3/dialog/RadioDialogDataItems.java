/*
 * Value holding a radio dialog's option list and the key of the selected option, with equality and
 * hash over both.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import java.util.ArrayList;

public final class RadioDialogDataItems {
    public final ArrayList items;
    public final String selectedItem;

    public RadioDialogDataItems(String selectedItem, ArrayList items) {
        // The list is stored by reference, so later changes to it also change the results of
        // equals and hashCode.
        this.items = items;
        this.selectedItem = selectedItem;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioDialogDataItems)) {
            return false;
        }
        RadioDialogDataItems radioDialogDataItems = (RadioDialogDataItems) obj;
        // ArrayList.equals compares elements in order, so the same options in a different order
        // are unequal.
        return this.items.equals(radioDialogDataItems.items) && this.selectedItem.equals(radioDialogDataItems.selectedItem);
    }

    public final int hashCode() {
        return this.selectedItem.hashCode() + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return "RadioDialogDataItems(items=" + this.items + ", selectedItem=" + this.selectedItem + ")";
    }
}
