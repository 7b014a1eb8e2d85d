/*
 * Pairs a DtoClusterArea with an integer zoom and converts the pair through kotlinx.serialization,
 * nesting the area's own serializer as element 0. Encoding runs $serializer.serialize into
 * write$Self$app_release, which delegates the area to DtoClusterArea.$serializer and writes zoom
 * as an int. Decoding collects both elements into locals and a bitmask and lets the mask-checking
 * constructor reject incomplete input. Both elements are required, so neither path supplies a
 * default.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoClusterRequest {
   public static final int $stable = 0;
   public static final DtoClusterRequest.Companion Companion = new DtoClusterRequest.Companion();
   private final DtoClusterArea area;
   private final int zoom;

   public DtoClusterRequest(final DtoClusterArea area, int zoom) {
      this.area = area;
      this.zoom = zoom;
   }

   public static final void write$Self$app_release(final DtoClusterRequest self, final UuidKt output, final SerialDescriptor serialDesc) {
      // Element 0 is written as a nested structure by DtoClusterArea.$serializer, so the area's
      // own rules apply inside it, including its optional isSinglePoint.
      output.encodeSerializableElement(serialDesc, 0, DtoClusterArea.$serializer.INSTANCE, self.area);
      // This call takes the descriptor first, then the index, then the value, like
      // encodeSerializableElement above.
      output.encodeIntElement(serialDesc, 1, self.zoom);
   }

   // Used by the serializer; seen1 is a bitmask of the decoded fields
   public DtoClusterRequest(final int seen1, final DtoClusterArea area, final int zoom) {
      // Bit 1 is area and bit 2 is zoom. Input holding only zoom gives seen1 = 2, and 2 & 3 = 2
      // fails; input with both gives 3.
      if (3 != (seen1 & 3)) {
         TuplesKt.throwMissingFieldException(seen1, 3, DtoClusterRequest.$serializer.INSTANCE.getDescriptor());
         // This line is reached only if the call above returns, and it still stops the constructor
         // before either field is set.
         throw null;
      }

      this.area = area;
      this.zoom = zoom;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DtoClusterRequest.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 8;
      public static final DtoClusterRequest.$serializer INSTANCE = new DtoClusterRequest.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // The element count 2 and the order of the two addElement calls fix area at index 0 and
         // zoom at index 1 for both paths.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest", INSTANCE, 2);
         serialDescriptor.addElement("area", false);
         serialDescriptor.addElement("zoom", false);
         descriptor = serialDescriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The order follows the descriptor: the area serializer at index 0 and IntSerializer at
         // index 1.
         return new KSerializer[]{DtoClusterArea.$serializer.INSTANCE, IntSerializer.INSTANCE};
      }

      @Override
      public final Object deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         boolean seen = true;
         int mask = 0;
         int zoom = 0;
         // area starts null and is passed back as the previous value to decodeSerializableElement.
         // A repeated element 0 is therefore decoded with the earlier result available.
         Object area = null;

         while(seen) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  seen = false;
                  break;
               case 0:
                  area = compositeDecoder.decodeSerializableElement(descriptor, 0, DtoClusterArea.$serializer.INSTANCE, area);
                  mask |= 1;
                  break;
               case 1:
                  zoom = compositeDecoder.decodeIntElement(descriptor, 1);
                  mask |= 2;
                  break;
               // Any index other than -1, 0 or 1 goes to m, and the method returns null.
               default:
                  FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
                  return null;
            }
         }

         compositeDecoder.endStructure(descriptor);
         // The cast accepts null, so a missing area reaches the constructor, where the cleared bit
         // 1 makes the mask check throw.
         return new DtoClusterRequest(mask, (DtoClusterArea)area, zoom);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(final UuidKt encoder, final Object value) {
         // A value of another type makes the cast throw. The nested area is written inside the
         // structure opened here.
         DtoClusterRequest request = (DtoClusterRequest)value;
         SerialDescriptor descriptor = this.getDescriptor();
         UuidKt output = encoder.beginStructure(descriptor);
         DtoClusterRequest.write$Self$app_release(request, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
