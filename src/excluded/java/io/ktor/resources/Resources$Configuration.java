/*
 * Mutable holder for a single MethodDescriptor, kept in serializersModule.
 */
package io.ktor.resources;

import io.grpc.MethodDescriptor;

public final class Resources$Configuration {
    public MethodDescriptor serializersModule;
}
