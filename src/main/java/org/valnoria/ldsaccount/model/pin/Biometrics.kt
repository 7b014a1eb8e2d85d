package org.valnoria.ldsaccount.model.pin

// Whether the PIN screen may offer the biometric prompt, and with which title
sealed class Biometrics {
    data object None : Biometrics()

    data class PromptInfo(val title: String, val negativeButtonText: String = "PIN") : Biometrics()
}
