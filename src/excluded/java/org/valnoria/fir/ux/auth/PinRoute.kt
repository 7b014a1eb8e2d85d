/*
 * Serializable navigation route carrying the PIN mode, defaulting to NORMAL when none is given.
 */
package org.valnoria.fir.ux.auth

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class PinRoute(val pinMode: PinMode = PinMode.NORMAL) : NavigationRoute
