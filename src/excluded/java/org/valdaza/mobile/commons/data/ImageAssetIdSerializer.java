/*
 * Converts an ImageAssetId to and from one string. serialize writes the id's value field.
 * deserialize decodes a string and passes it to createInstance, which builds the id.
 */
package org.valdaza.mobile.commons.data;

import androidx.tracing.Trace;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import okio.internal.ZipFilesKt$$ExternalSyntheticLambda0;

public final class ImageAssetIdSerializer implements KSerializer {
    public static final ImageAssetIdSerializer INSTANCE = new ImageAssetIdSerializer();
    /**
     * Function applied to each decoded string. Its result is cast to ImageAssetId, so it must
     * return that type.
     */
    public final ZipFilesKt$$ExternalSyntheticLambda0 createInstance = new ZipFilesKt$$ExternalSyntheticLambda0(9);
    /**
     * The descriptor is registered under the serializer's own name, not under the id class name.
     */
    public final PrimitiveSerialDescriptor descriptor = Trace.PrimitiveSerialDescriptor("ImageAssetIdSerializer", PrimitiveKind$INT.INSTANCE$8);

    @Override
    public final Object deserialize(Decoder decoder) {
        // A result of any other type fails here with ClassCastException.
        return (ImageAssetId) this.createInstance.invoke(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(UuidKt encoder, Object obj) {
        ImageAssetId imageAssetId = (ImageAssetId) obj;
        encoder.encodeString(imageAssetId.value);
    }
}
