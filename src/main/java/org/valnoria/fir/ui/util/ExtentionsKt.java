/*
 * Declares an empty final class with no members.
 */
package org.valnoria.fir.ui.util;

public final class ExtentionsKt {
}
