/*
 * Empty final class with no members.
 */
package org.valnoria.fir;

public final class App_ComponentTreeDeps {
}
