package me.zenrario.extras.bundle

/**
 * Receiver of the Bundle extra delegates in [me.zenrario.extras.bundle.base].
 */
object BundleExtra
