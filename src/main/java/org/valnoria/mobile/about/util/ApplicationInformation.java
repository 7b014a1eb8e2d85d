/*
 * Immutable pair of an application name and a build time string, stored as given.
 */
package org.valnoria.mobile.about.util;

public final class ApplicationInformation {
    public final String name;
    public final String buildTime;

    public ApplicationInformation(String name, String buildTime) {
        this.name = name;
        this.buildTime = buildTime;
    }
}
