/*
 * Bounding-box record of four doubles, with its kotlinx.serialization serializer written out.
 * Every element is optional. deserialize records which coordinates arrived in a bit mask, and the
 * mask constructor puts 0.0 in place of each absent one. write$Self$app_release leaves out any
 * coordinate equal to 0.0 unless the encoder asks for defaults. Because an omitted coordinate
 * decodes back to 0.0, encoding and then decoding gives the same four values.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class DtoArea {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final double swLatitude;
    private final double swLongitude;
    private final double neLatitude;
    private final double neLongitude;

    // Fields missing from the mask fall back to 0.0
    public DtoArea(int seenFields, double swLatitude, double swLongitude, double neLatitude, double neLongitude) {
        // Bits 1, 2, 4 and 8 map to swLatitude, swLongitude, neLatitude and neLongitude. For
        // example, mask 5 keeps swLatitude and neLatitude from the arguments and zeroes both
        // longitudes, whatever values were passed for them.
        if ((seenFields & 1) == 0) {
            this.swLatitude = 0.0d;
        } else {
            this.swLatitude = swLatitude;
        }
        if ((seenFields & 2) == 0) {
            this.swLongitude = 0.0d;
        } else {
            this.swLongitude = swLongitude;
        }
        if ((seenFields & 4) == 0) {
            this.neLatitude = 0.0d;
        } else {
            this.neLatitude = neLatitude;
        }
        if ((seenFields & 8) == 0) {
            this.neLongitude = 0.0d;
        } else {
            this.neLongitude = neLongitude;
        }
    }

    /**
     * Each coordinate is written only if shouldEncodeElementDefault is true or the value differs
     * from 0.0 under Double.compare. That comparison treats -0.0 and NaN as different from 0.0, so
     * both are written; only a positive zero is dropped.
     */
    public static final void write$Self$app_release(DtoArea self, UuidKt output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc) || Double.compare(self.swLatitude, 0.0d) != 0) {
            output.encodeDoubleElement(serialDesc, 0, self.swLatitude);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || Double.compare(self.swLongitude, 0.0d) != 0) {
            output.encodeDoubleElement(serialDesc, 1, self.swLongitude);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || Double.compare(self.neLatitude, 0.0d) != 0) {
            output.encodeDoubleElement(serialDesc, 2, self.neLatitude);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || Double.compare(self.neLongitude, 0.0d) != 0) {
            output.encodeDoubleElement(serialDesc, 3, self.neLongitude);
        }
    }

    /**
     * Gives the same values that deserialize builds from an empty object, where mask 0 puts 0.0 in
     * all four fields.
     */
    public DtoArea() {
        this.swLatitude = 0.0d;
        this.swLongitude = 0.0d;
        this.neLatitude = 0.0d;
        this.neLongitude = 0.0d;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The true flags mark every element optional. That is why the constructor accepts a
            // zero mask and write$Self$app_release may skip elements.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoArea",
                    INSTANCE, 4);
            serialDescriptor.addElement("swLatitude", true);
            serialDescriptor.addElement("swLongitude", true);
            serialDescriptor.addElement("neLatitude", true);
            serialDescriptor.addElement("neLongitude", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // All four slots share DoubleSerializer.INSTANCE, in descriptor index order.
            KSerializer[] serializers = new KSerializer[4];
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[0] = doubleSerializer;
            serializers[1] = doubleSerializer;
            serializers[2] = doubleSerializer;
            serializers[3] = doubleSerializer;
            return serializers;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The locals start at 0.0, so an absent coordinate stays 0.0 here as well as being
            // zeroed by the constructor from the mask.
            int seenFields = 0;
            double swLatitude = 0.0d;
            double swLongitude = 0.0d;
            double neLatitude = 0.0d;
            double neLongitude = 0.0d;
            int decoding = 1;
            // Indices 0 to 3 each decode one double and set their bit. A return of -1 ends the
            // loop, and a repeated index overwrites the earlier value.
            while (decoding != 0) {
                int decodeElementIndex = composite.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex == 3) {
                                    neLongitude = composite.decodeDoubleElement(descriptor, 3);
                                    seenFields |= 8;
                                    continue;
                                }
                                // unexpected element index
                                FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                                return null;
                            }
                            neLatitude = composite.decodeDoubleElement(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        }
                        swLongitude = composite.decodeDoubleElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    swLatitude = composite.decodeDoubleElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                decoding = 0;
            }
            composite.endStructure(descriptor);
            return new DtoArea(seenFields, swLatitude, swLongitude, neLatitude, neLongitude);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoArea dtoArea = (DtoArea) value;
            // getClass() fails with NullPointerException on a null value before any structure is
            // begun.
            dtoArea.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            UuidKt output = encoder.beginStructure(serialDescriptor);
            DtoArea.write$Self$app_release(dtoArea, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
