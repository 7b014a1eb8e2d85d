/*
 * Reports whether a millisecond value is zero or more.
 */
package org.valnoria.ldsaccount.ux.pin

class PinUiModelUseCaseIsNonNegative : suspend (Long) -> Boolean {
    override suspend operator fun invoke(milliseconds: Long): Boolean = milliseconds >= 0
}
