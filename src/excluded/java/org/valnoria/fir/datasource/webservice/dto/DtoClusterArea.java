/*
 * Holds a rectangle given by south-west and north-east latitude and longitude, plus a single-point
 * flag, and converts it to and from kotlinx.serialization encoders and decoders. Encoding goes
 * from $serializer.serialize into write$Self$app_release, which writes elements 0 to 4 in
 * descriptor order. Decoding goes through $serializer.deserialize, which collects elements in any
 * order into locals and a bitmask, then hands both to the mask-checking constructor. The static
 * descriptor built in $serializer fixes the element names and indices that both paths share, and
 * Companion.serializer returns the single $serializer instance.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoClusterArea {
   public static final int $stable = 0;
   public static final DtoClusterArea.Companion Companion = new DtoClusterArea.Companion();
   private final double neLatitude;
   private final double neLongitude;
   /**
    * Any instance built with the public four-argument constructor has false here; true can only
    * come through the mask-taking constructor when element 4 was decoded.
    */
   private final boolean isSinglePoint;
   private final double swLatitude;
   private final double swLongitude;

   /**
    * Parameters come in south-west-then-north-east order, which differs from the field declaration
    * order above, so callers must pass latitude and longitude pairs accordingly.
    */
   public DtoClusterArea(double swLatitude, double swLongitude, double neLatitude, double neLongitude) {
      this.swLatitude = swLatitude;
      this.swLongitude = swLongitude;
      this.neLatitude = neLatitude;
      this.neLongitude = neLongitude;
      this.isSinglePoint = false;
   }

   /**
    * The four coordinates are written unconditionally at indices 0 to 3 to match the descriptor.
    * The output must already be inside the structure that serialize opened with beginStructure.
    */
   public static final void write$Self$app_release(final DtoClusterArea self, final UuidKt output, final SerialDescriptor serialDesc) {
      output.encodeDoubleElement(serialDesc, 0, self.swLatitude);
      output.encodeDoubleElement(serialDesc, 1, self.swLongitude);
      output.encodeDoubleElement(serialDesc, 2, self.neLatitude);
      output.encodeDoubleElement(serialDesc, 3, self.neLongitude);
      // isSinglePoint is optional; it is only written when it differs from the default or defaults are encoded
      if (output.shouldEncodeElementDefault(serialDesc) || self.isSinglePoint) {
         output.encodeBooleanElement(serialDesc, 4, self.isSinglePoint);
      }

   }

   // Used by the serializer; seen1 is a bitmask of the decoded fields
   public DtoClusterArea(final int seen1, final double swLatitude, final double swLongitude, final double neLatitude, final double neLongitude, final boolean isSinglePoint) {
      // Bits 1, 2, 4 and 8 mark the four required coordinates. For example, input with only
      // swLatitude, swLongitude and neLatitude gives seen1 = 7, and 7 & 15 = 7 fails. All five
      // elements give 31, and 31 & 15 = 15 passes.
      if (15 != (seen1 & 15)) {
         TuplesKt.throwMissingFieldException(seen1, 15, DtoClusterArea.$serializer.INSTANCE.getDescriptor());
         // This line runs only if the call above returns, and it still ends the constructor before
         // any field is assigned.
         throw null;
      }

      this.swLatitude = swLatitude;
      this.swLongitude = swLongitude;
      this.neLatitude = neLatitude;
      this.neLongitude = neLongitude;
      // Bit 16 records whether element 4 was decoded. Without that bit, the isSinglePoint argument
      // is ignored and the field falls back to false.
      if ((seen1 & 16) == 0) {
         this.isSinglePoint = false;
      } else {
         this.isSinglePoint = isSinglePoint;
      }

   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DtoClusterArea.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 8;
      public static final DtoClusterArea.$serializer INSTANCE = new DtoClusterArea.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // The element count 5 and the addElement order below define indices 0 to 4 for both
         // write$Self$app_release and deserialize. The flag true marks only isSinglePoint as
         // optional.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoClusterArea", INSTANCE, 5);
         serialDescriptor.addElement("swLatitude", false);
         serialDescriptor.addElement("swLongitude", false);
         serialDescriptor.addElement("neLatitude", false);
         serialDescriptor.addElement("neLongitude", false);
         serialDescriptor.addElement("isSinglePoint", true);
         descriptor = serialDescriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One DoubleSerializer serves all four coordinates, and the array order must follow the
         // descriptor's element order.
         DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
         return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, BooleanSerializer.INSTANCE};
      }

      @Override
      public final Object deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         // The locals start at 0.0 and false so that absent elements still have a value to pass.
         // The mask, not these defaults, decides whether an element counts as present.
         boolean seen = true;
         double neLatitude = 0.0;
         boolean isSinglePoint = false;
         double swLatitude = 0.0;
         double swLongitude = 0.0;
         double neLongitude = 0.0;
         int mask = 0;

         while(seen) {
            // An index of -1 ends the loop. Indices may arrive in any order, and a repeated index
            // overwrites the earlier value while its bit stays set.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  seen = false;
                  break;
               case 0:
                  swLatitude = compositeDecoder.decodeDoubleElement(descriptor, 0);
                  mask |= 1;
                  break;
               case 1:
                  swLongitude = compositeDecoder.decodeDoubleElement(descriptor, 1);
                  mask |= 2;
                  break;
               case 2:
                  neLatitude = compositeDecoder.decodeDoubleElement(descriptor, 2);
                  mask |= 4;
                  break;
               case 3:
                  mask |= 8;
                  neLongitude = compositeDecoder.decodeDoubleElement(descriptor, 3);
                  break;
               case 4:
                  isSinglePoint = compositeDecoder.decodeBooleanElement(descriptor, 4);
                  mask |= 16;
                  break;
               // Any index outside -1 to 4 is handed to m, and the method then returns null.
               default:
                  FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
                  return null;
            }
         }

         // endStructure runs before construction, so a missing required coordinate is reported
         // only after the whole structure has been read.
         compositeDecoder.endStructure(descriptor);
         return new DtoClusterArea(mask, swLatitude, swLongitude, neLatitude, neLongitude, isSinglePoint);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(final UuidKt encoder, final Object value) {
         // The cast throws ClassCastException for any other type. write$Self$app_release runs
         // between beginStructure and endStructure on the same output.
         DtoClusterArea area = (DtoClusterArea)value;
         SerialDescriptor descriptor = this.getDescriptor();
         UuidKt output = encoder.beginStructure(descriptor);
         DtoClusterArea.write$Self$app_release(area, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
