/*
 * Serializes the field-less end-of-life info type with kotlinx.serialization. One shared
 * descriptor with zero elements carries the Ktor resource annotation, which lets the Resources
 * plugin take the request path from it. Writing emits an empty structure. Reading accepts only a
 * structure that ends at once and returns a fresh empty instance.
 */
package org.valnoria.mobile.about.model.webservice.endoflife;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EndOfLifeInfoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final EndOfLifeInfoSerializer INSTANCE = new EndOfLifeInfoSerializer();

    static {
        // The element count of 0 matches the empty class, so childSerializers returns an empty
        // array and no element names are ever added.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService.EndOfLifeInfo", INSTANCE, 0);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new EndOfLifeInfoResourceAnnotation());
        descriptor = pluginGeneratedSerialDescriptor;

    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SerialDescriptor serialDesc = descriptor;
        // With no fields to write, the structure is opened and closed straight away.
        encoder.beginStructure(serialDesc).endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        int index = input.decodeElementIndex(descriptor2);
        // -1 is the decoder's done marker, so this is the only index a well-formed empty input
        // yields.
        if (index == -1) {
            input.endStructure(descriptor2);
            return new MobileCdnService$EndOfLifeInfo();
        }
        // The class has no elements, so any other index is reported as unknown
        FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
        return null;
    }

}
