/*
 * Declares only an empty final class with no fields or methods.
 */
package org.valnoria.fir.ui.compose.util;

public final class FocusUtilKt {
}
