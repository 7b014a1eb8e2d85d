/*
 * Holds one required string, appInstanceId, exposed through a getter, and moves it in and out of
 * kotlinx.serialization as a single-element structure. Encoding passes from $serializer.serialize
 * through write$Self$app_release, which writes index 0. Decoding fills a local and a bitmask, then
 * calls the constructor, which throws when bit 1 is missing. That constructor takes the seen mask,
 * so instances here come from $serializer.deserialize.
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
public final class DtoFCMResult {
   public static final int $stable = 0;
   public static final DtoFCMResult.Companion Companion = new DtoFCMResult.Companion();
   private final String appInstanceId;

   /**
    * Returns the decoded string. The constructor's mask check keeps a missing value from being
    * stored.
    */
   public final String getAppInstanceId() {
      return this.appInstanceId;
   }

   public static final void write$Self$app_release(final DtoFCMResult self, final UuidKt output, final SerialDescriptor serialDesc) {
      // There is a single required element, so the string is always written at index 0.
      output.encodeStringElement(serialDesc, 0, self.appInstanceId);
   }

   // Used by the serializer; seen1 is a bitmask of the decoded fields
   public DtoFCMResult(final int seen1, final String appInstanceId) {
      // An empty structure gives seen1 = 0 and fails, because 0 & 1 = 0; a present field gives 1,
      // which passes.
      if (1 != (seen1 & 1)) {
         TuplesKt.throwMissingFieldException(seen1, 1, DtoFCMResult.$serializer.INSTANCE.getDescriptor());
         // This line is reached only if the call above returns, and it still prevents
         // appInstanceId from being assigned.
         throw null;
      }

      this.appInstanceId = appInstanceId;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DtoFCMResult.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 8;
      public static final DtoFCMResult.$serializer INSTANCE = new DtoFCMResult.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoFCMResult", INSTANCE, 1);
         // false makes appInstanceId required, which matches the mask of 1 in the constructor.
         serialDescriptor.addElement("appInstanceId", false);
         descriptor = serialDescriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Index 0 maps to StringSerializer, matching the sole descriptor element.
         return new KSerializer[]{StringSerializer.INSTANCE};
      }

      @Override
      public final Object deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         boolean seen = true;
         int mask = 0;
         // The local starts null, so a payload without element 0 passes null and a mask of 0 to
         // the constructor, which rejects it.
         String appInstanceId = null;

         while(seen) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  seen = false;
                  break;
               case 0:
                  appInstanceId = compositeDecoder.decodeStringElement(descriptor, 0);
                  // Setting the mask to 1 instead of OR-ing is enough for one element. A duplicate
                  // index keeps the last string.
                  mask = 1;
                  break;
               // An index other than -1 or 0 goes to m, after which the method returns null.
               default:
                  FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
                  return null;
            }
         }

         compositeDecoder.endStructure(descriptor);
         return new DtoFCMResult(mask, appInstanceId);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(final UuidKt encoder, final Object value) {
         // The cast throws ClassCastException for any other type, and write$Self$app_release
         // writes between beginStructure and endStructure.
         DtoFCMResult result = (DtoFCMResult)value;
         SerialDescriptor descriptor = this.getDescriptor();
         UuidKt output = encoder.beginStructure(descriptor);
         DtoFCMResult.write$Self$app_release(result, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
