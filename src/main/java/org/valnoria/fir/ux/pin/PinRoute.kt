package org.valnoria.fir.ux.pin

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.model.pin.PinMode

/**
 * Navigation key for pin entry flow
 */
@Serializable
data class PinRoute(
    @SerialName("PIN_MODE")
    val pinMode: PinMode = PinMode.NORMAL,
    @SerialName("ISSUE_ID")
    val issueId: Long? = null
) : NavKey
