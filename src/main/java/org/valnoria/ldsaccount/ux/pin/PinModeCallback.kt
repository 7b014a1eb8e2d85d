/*
 * Zero-argument callback that passes its stored PinMode to valuesChange when invoked; every
 * classId branch makes that same call, so classId does not change the outcome.
 */
package org.valnoria.ldsaccount.ux.pin

import org.valnoria.ldsaccount.model.pin.PinMode

class PinModeCallback(
    val valuesChange: (PinMode) -> Any?,
    val value: PinMode,
    val classId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                valuesChange.invoke(value)
            }
            1 -> {
                valuesChange.invoke(value)
            }
            else -> {
                valuesChange.invoke(value)
            }
        }
    }
}
