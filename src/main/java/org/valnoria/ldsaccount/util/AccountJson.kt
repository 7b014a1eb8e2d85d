/*
 * Provides one shared Json that ignores unknown keys and uses array polymorphism.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.json.Json

object AccountJson {
  val json =
    Json {
      ignoreUnknownKeys = true
      allowSpecialFloatingPointValues = true
      useArrayPolymorphism = true
    }
}
