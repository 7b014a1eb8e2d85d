package me.zenrario.extras

import android.app.Activity

import kotlin.reflect.KClass

/**
 * Keeps intentOptions alongside the Activity subclass handed to SimpleActivityCompanion.
 */
abstract class ActivityCompanion<T>(val intentOptions: T, clazz: KClass<out Activity>)
    : SimpleActivityCompanion(clazz)
