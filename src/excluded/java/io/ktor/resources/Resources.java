/*
 * Builds a fresh configuration that copies only the descriptor reference from the given one.
 * Reassigning the caller's field later therefore leaves resourcesFormat as it was.
 */
package io.ktor.resources;

import io.grpc.MethodDescriptor;

public final class Resources {
    public final Resources$Configuration resourcesFormat;

    public Resources(Resources$Configuration common) {
        MethodDescriptor serializersModule = common.serializersModule;
        // A null descriptor fails here with NullPointerException, before anything is built.
        serializersModule.getClass();
        Resources$Configuration configuration = new Resources$Configuration();
        configuration.serializersModule = serializersModule;
        this.resourcesFormat = configuration;
    }
}
