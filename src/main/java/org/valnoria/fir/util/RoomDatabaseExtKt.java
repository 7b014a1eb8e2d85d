/*
 * Declares an empty final class that has no members and no behavior.
 */
package org.valnoria.fir.util;

public final class RoomDatabaseExtKt {
}
