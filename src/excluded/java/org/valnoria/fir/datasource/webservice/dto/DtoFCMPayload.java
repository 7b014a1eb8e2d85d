/*
 * Wraps a single required string, ldsAccountId, and converts it through kotlinx.serialization as a
 * one-element structure. Encoding goes from $serializer.serialize to write$Self$app_release, which
 * writes the string at index 0. Decoding reads index 0 into a local, records it in a bitmask and
 * passes both to the mask-checking constructor, which refuses input without the field.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoFCMPayload {
   public static final int $stable = 0;
   public static final DtoFCMPayload.Companion Companion = new DtoFCMPayload.Companion();
   private final String ldsAccountId;

   public DtoFCMPayload(final String ldsAccountId) {
      this.ldsAccountId = ldsAccountId;
   }

   /**
    * The string is written as given, with no default handling, because the descriptor marks this
    * element required.
    */
   public static final void write$Self$app_release(final DtoFCMPayload self, final UuidKt output, final SerialDescriptor serialDesc) {
      output.encodeStringElement(serialDesc, 0, self.ldsAccountId);
   }

   // Used by the serializer; seen1 is a bitmask of the decoded fields
   public DtoFCMPayload(final int seen1, final String ldsAccountId) {
      // With one element, the relevant bit is either 0 or 1. An empty structure leaves seen1 at 0,
      // and 0 & 1 = 0 fails.
      if (1 != (seen1 & 1)) {
         TuplesKt.throwMissingFieldException(seen1, 1, DtoFCMPayload.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.ldsAccountId = ldsAccountId;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DtoFCMPayload.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 8;
      public static final DtoFCMPayload.$serializer INSTANCE = new DtoFCMPayload.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoFCMPayload", INSTANCE, 1);
         // false marks ldsAccountId as required, which is why the constructor demands bit 1.
         serialDescriptor.addElement("ldsAccountId", false);
         descriptor = serialDescriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // This single entry lines up with index 0 in the descriptor.
         return new KSerializer[]{StringSerializer.INSTANCE};
      }

      @Override
      public final Object deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         boolean seen = true;
         int mask = 0;
         // The local starts null. If element 0 never arrives, that null reaches the constructor,
         // which throws before storing it.
         String ldsAccountId = null;

         while(seen) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  seen = false;
                  break;
               case 0:
                  ldsAccountId = compositeDecoder.decodeStringElement(descriptor, 0);
                  // Plain assignment is enough with one element. A repeated index keeps the mask
                  // at 1, and the last decoded string wins.
                  mask = 1;
                  break;
               // Any index other than -1 or 0 is handed to m, and the method returns null.
               default:
                  FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
                  return null;
            }
         }

         compositeDecoder.endStructure(descriptor);
         return new DtoFCMPayload(mask, ldsAccountId);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(final UuidKt encoder, final Object value) {
         // A value of another type makes the cast throw. The single string is written inside the
         // structure opened here.
         DtoFCMPayload payload = (DtoFCMPayload)value;
         SerialDescriptor descriptor = this.getDescriptor();
         UuidKt output = encoder.beginStructure(descriptor);
         DtoFCMPayload.write$Self$app_release(payload, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
