/*
 * Declares an empty public final class with no fields or methods.
 */
package org.valnoria.fir.ext;

public final class UriExtKt {

}
