/*
 * Maps each update-dialog text key to a string resource, looked up through the given Application
 * when the constant is called like a function. The when is exhaustive, so each new constant needs
 * its own resource branch.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import androidx.compose.runtime.Composable
import org.valnoria.mobile.about.R

enum class UpdateRequiredState {
    UPDATE_TITLE,
    UPDATE_ACTION_OPEN_STORE,
    UPDATE_ACTION_SHOW_SOFTWARE_UPDATE,
    REMIND_ME_LATER,
    ;

    @Composable
    operator fun invoke(application: Application): String {
        return when (this) {
            UPDATE_TITLE -> application.getString(R.string.update_required)
            UPDATE_ACTION_OPEN_STORE -> application.getString(R.string.open_store)
            UPDATE_ACTION_SHOW_SOFTWARE_UPDATE -> application.getString(R.string.open_system_software_update)
            REMIND_ME_LATER -> application.getString(R.string.remind_me_later)
        }
    }
}
