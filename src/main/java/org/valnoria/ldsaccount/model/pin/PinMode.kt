package org.valnoria.ldsaccount.model.pin

// What a PIN entry is for: unlocking, changing the PIN or removing it
enum class PinMode {
    NORMAL,
    CHANGE,
    REMOVE,
}
