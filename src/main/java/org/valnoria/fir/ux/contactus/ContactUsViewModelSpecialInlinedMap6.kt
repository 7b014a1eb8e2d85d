/*
 * Maps each facility contact in the wrapped flow to its address, emitting one nullable string per
 * contact, in the order received.
 */
package org.valnoria.fir.ux.contactus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.data.FacilityContact

class ContactUsViewModelSpecialInlinedMap6(private val `$this_unsafeTransform`: Flow<FacilityContact>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = `$this_unsafeTransform`.collect {
        collector.emit(it.address)
    }
}
