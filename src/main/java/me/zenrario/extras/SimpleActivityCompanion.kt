/*
 * Holds the Java Class of an Activity's Kotlin class, resolved once at construction.
 */
package me.zenrario.extras

import android.app.Activity

import kotlin.reflect.KClass

abstract class SimpleActivityCompanion(clazz: KClass<out Activity>) {
  val javaClass: Class<out Activity> = clazz.java
}
