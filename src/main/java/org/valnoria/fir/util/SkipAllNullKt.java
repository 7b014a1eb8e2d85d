/*
 * Declares an empty class with no fields, methods or instance.
 */
package org.valnoria.fir.util;

public final class SkipAllNullKt {
}
