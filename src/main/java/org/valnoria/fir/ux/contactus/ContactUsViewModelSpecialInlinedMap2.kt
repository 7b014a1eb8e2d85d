/*
 * Turns each facility contact from the wrapped flow into one Boolean, emitted in the same order.
 */
package org.valnoria.fir.ux.contactus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.data.FacilityContact

class ContactUsViewModelSpecialInlinedMap2(private val `$this_unsafeTransform`: Flow<FacilityContact>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = `$this_unsafeTransform`.collect {
        // True if either field holds non-whitespace text; null or blank fields count as absent.
        collector.emit(!it.fmGroupOfficePhoneNumber.isNullOrBlank() || !it.fmGroupOfficeEmailAddress.isNullOrBlank())
    }
}
