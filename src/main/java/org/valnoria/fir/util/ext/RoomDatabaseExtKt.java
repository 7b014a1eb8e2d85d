/*
 * Declares an empty class that holds no members or instances.
 */
package org.valnoria.fir.util.ext;

public final class RoomDatabaseExtKt {
}
