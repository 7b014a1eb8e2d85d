/*
 * Emits, for each facility contact in the wrapped flow, whether it has an emergency phone number.
 */
package org.valnoria.fir.ux.contactus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.data.FacilityContact

class ContactUsViewModelSpecialInlinedMap3(private val `$this_unsafeTransform`: Flow<FacilityContact>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = `$this_unsafeTransform`.collect {
        // Null, empty or whitespace-only numbers all yield false.
        collector.emit(!it.emergencyPhoneNumber.isNullOrBlank())
    }
}
