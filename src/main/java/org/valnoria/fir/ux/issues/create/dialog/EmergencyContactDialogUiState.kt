/*
 * Holds the callbacks for a dialog that offers to call customer support or building emergencies,
 * as a DialogUiState. Only the three constructor callbacks vary between instances; the test tag,
 * confirm and dismiss members are fixed. Equality, hashing and the string form cover all six
 * members.
 */
package org.valnoria.fir.ux.issues.create.dialog

import android.content.Context
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

public class EmergencyContactDialogUiState(
    public val onCallCustomerSupport: (Context) -> Unit,
    public val onCallBuildingEmergencies: (Context) -> Unit,
    val onDismissRequest: () -> Unit,
) : DialogUiState {
    val testTag: String? = null
    /**
     * This is a no-op rather than null, so a confirm handler is always present and does nothing.
     */
    val onConfirm: ((Unit) -> Unit)? = {}
    val onDismiss: (() -> Unit)? = null

    /**
     * Callbacks are compared with their own equals, which for ordinary Kotlin lambdas is identity,
     * so two states match only when built from the same callback instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmergencyContactDialogUiState) return false

        if (onCallCustomerSupport != other.onCallCustomerSupport) return false
        if (onCallBuildingEmergencies != other.onCallBuildingEmergencies) return false
        if (testTag != other.testTag) return false
        if (onConfirm != other.onConfirm) return false
        if (onDismiss != other.onDismiss) return false
        if (onDismissRequest != other.onDismissRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onCallCustomerSupport.hashCode()
        result = 31 * result + onCallBuildingEmergencies.hashCode()
        // Nullable members contribute 0 when null, which matches equals treating two nulls as
        // equal.
        result = 31 * result + (testTag?.hashCode() ?: 0)
        result = 31 * result + (onConfirm?.hashCode() ?: 0)
        result = 31 * result + (onDismiss?.hashCode() ?: 0)
        result = 31 * result + onDismissRequest.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmergencyContactDialogUiState(onCallCustomerSupport=$onCallCustomerSupport" +
            ", onCallBuildingEmergencies=$onCallBuildingEmergencies, testTag=$testTag, onConfirm=" +
            "$onConfirm, onDismiss=$onDismiss, onDismissRequest=$onDismissRequest)"
    }
}
