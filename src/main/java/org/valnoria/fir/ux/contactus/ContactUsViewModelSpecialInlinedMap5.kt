/*
 * Maps each facility contact in the wrapped flow to its local name, emitting one nullable string
 * per contact in arrival order.
 */
package org.valnoria.fir.ux.contactus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.data.FacilityContact

class ContactUsViewModelSpecialInlinedMap5(private val `$this_unsafeTransform`: Flow<FacilityContact>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = `$this_unsafeTransform`.collect {
        collector.emit(it.localName)
    }
}
