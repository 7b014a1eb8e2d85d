/*
 * Produces a list of priority options that follows two sources, a boolean flag and the option
 * list. Whenever either source emits, update reads the current values of both and posts an empty
 * list while the flag is true, otherwise the current options.
 */
package org.valnoria.fir.ux.issues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.mobile.livedata.postUpdateIfChanged

class IssuePriorityMediatorLiveData(private val facilityIsIFMEnabledService: LiveData<Boolean>,
                                    private val issuePriorityOptions: LiveData<List<NestedEnumOptions<IssuePriorityEnum>>>) :
        MediatorLiveData<List<NestedEnumOptions<IssuePriorityEnum>>>() {

    init {
        addSource(facilityIsIFMEnabledService) {
            update()
        }
        addSource(issuePriorityOptions) {
            update()
        }
    }

    private fun update() {
        // A flag that has not emitted yet counts as false, so options pass through until it
        // becomes true.
        if (facilityIsIFMEnabledService.value ?: false) {
            postUpdateIfChanged(emptyList())
        } else {
            // This value is null until the options source has emitted.
            postUpdateIfChanged(issuePriorityOptions.value)
        }
    }
}
