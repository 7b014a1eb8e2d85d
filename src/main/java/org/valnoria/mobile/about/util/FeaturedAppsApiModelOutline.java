/*
 * Abstract class with no members, so it can only be subclassed, not instantiated.
 */
package org.valnoria.mobile.about.util;

public abstract class FeaturedAppsApiModelOutline {
}
