/*
 * Unchecked exception with an empty message, created without arguments.
 */
package org.valdaza.mobile.commons.log;

public final class CrashLogException extends RuntimeException {
    public CrashLogException() {
        super("");
    }
}
