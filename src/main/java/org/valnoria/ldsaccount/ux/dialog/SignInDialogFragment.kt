/*
 * Shows an indeterminate progress dialog with the authenticating message; each read of instance
 * builds a new fragment, and TAG is its fragment tag.
 */
package org.valnoria.ldsaccount.ux.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.valnoria.ldsaccount.R

class SignInDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty string leaves out a title; the last two arguments make progress indeterminate
        // and the dialog not cancelable.
        val dialog = ProgressDialog.show(activity, "", getString(R.string.signin_authenticating), true, false)
        dialog.setCancelable(false)
        return dialog
    }

    companion object {
        const val TAG = "SignInDialogFragment"

        /**
         * Getter, not a stored value, so every read returns a separate fragment.
         */
        @JvmStatic
        val instance: SignInDialogFragment
            get() = SignInDialogFragment()
    }
}
