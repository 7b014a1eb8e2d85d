package me.zenrario.extras.intent

/**
 * Receiver of the Intent extra delegates in [me.zenrario.extras.intent.base].
 */
object IntentExtra
