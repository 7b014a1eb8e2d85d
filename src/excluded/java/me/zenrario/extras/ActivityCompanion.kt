package me.zenrario.extras

import kotlin.reflect.KClass

import org.valnoria.fir.ux.main.MainActivity

/**
 * Keeps intentOptions alongside the MainActivity subclass handed to SimpleActivityCompanion.
 */
abstract class ActivityCompanion(val intentOptions: MainActivity.IntentOptions, clazz: KClass<out MainActivity>)
    : SimpleActivityCompanion(clazz)
