package org.valnoria.ldsaccount.ui.window

// Width classes of the window a screen lays itself out for
sealed class WindowSize {
    data object Compact : WindowSize()
    data object Medium : WindowSize()
    data object Expanded : WindowSize()
}
