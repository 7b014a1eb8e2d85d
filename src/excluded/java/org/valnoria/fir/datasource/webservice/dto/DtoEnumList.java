/*
 * Carries two lists of DtoEnumElement, issueStatus and feedbackOption, and converts them through
 * kotlinx.serialization. The list serializers live in the static $childSerializers array of two
 * Lazy values. write$Self$app_release, $serializer.childSerializers and $serializer.deserialize
 * all index that array the same way: entry 0 for issueStatus and entry 1 for feedbackOption.
 * Decoding collects both lists and a bitmask, and the constructor rejects a mask lacking either
 * bit, so every instance here holds both lists from decoded input.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TuplesKt;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class DtoEnumList {
   public static final int $stable = 8;
   public static final DtoEnumList.Companion Companion = new DtoEnumList.Companion();
   private final List<DtoEnumElement> issueStatus;
   private final List<DtoEnumElement> feedbackOption;
   /**
    * This array is shared by encoding and decoding, and its entry order must match the descriptor
    * indices.
    */
   private static final Lazy[] $childSerializers;

   /**
    * Returns the stored list reference as decoded, typed as a raw List.
    */
   public final List getIssueStatus() {
      return this.issueStatus;
   }

   public final List getFeedbackOption() {
      return this.feedbackOption;
   }

   /**
    * Each getValue resolves its Lazy, so the first encode may be what creates the list
    * serializers.
    */
   public static final void write$Self$app_release(final DtoEnumList self, final UuidKt output, final SerialDescriptor serialDesc) {
      Lazy[] childSerializers = $childSerializers;
      output.encodeSerializableElement(serialDesc, 0, (KSerializer)childSerializers[0].getValue(), self.issueStatus);
      output.encodeSerializableElement(serialDesc, 1, (KSerializer)childSerializers[1].getValue(), self.feedbackOption);
   }

   // Used by the serializer; seen1 is a bitmask of the decoded fields
   public DtoEnumList(final int seen1, final List issueStatus, final List feedbackOption) {
      // Bit 1 is issueStatus and bit 2 is feedbackOption. Input with only feedbackOption gives
      // seen1 = 2, which fails because 2 & 3 = 2.
      if (3 != (seen1 & 3)) {
         TuplesKt.throwMissingFieldException(seen1, 3, DtoEnumList.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.issueStatus = issueStatus;
      this.feedbackOption = feedbackOption;
   }

   // Lazily created serializers for issueStatus and feedbackOption
   static {
      // With PUBLICATION, concurrent first calls to getValue may each run the initializer, but
      // every caller then sees the one value that was published first.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      $childSerializers = new Lazy[]{ResultKt.lazy(mode, new FCMChannels$$ExternalSyntheticLambda0(1)), ResultKt.lazy(mode, new FCMChannels$$ExternalSyntheticLambda0(2))};
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DtoEnumList.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 8;
      public static final DtoEnumList.$serializer INSTANCE = new DtoEnumList.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoEnumList", INSTANCE, 2);
         // Both elements are required, which matches the constructor's mask of 3.
         serialDescriptor.addElement("issueStatus", false);
         serialDescriptor.addElement("feedbackOption", false);
         descriptor = serialDescriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // This forces both Lazy values, so calling it alone creates both list serializers.
         Lazy[] childSerializers = DtoEnumList.$childSerializers;
         return new KSerializer[]{(KSerializer)childSerializers[0].getValue(), (KSerializer)childSerializers[1].getValue()};
      }

      @Override
      public final Object deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         Lazy[] childSerializers = DtoEnumList.$childSerializers;
         boolean seen = true;
         int mask = 0;
         // Both locals start null and are passed back as previous values, so a repeated element is
         // decoded with the earlier list available.
         Object issueStatus = null;
         Object feedbackOption = null;

         while(seen) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  seen = false;
                  break;
               case 0:
                  issueStatus = compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer)childSerializers[0].getValue(), issueStatus);
                  mask |= 1;
                  break;
               case 1:
                  feedbackOption = compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer)childSerializers[1].getValue(), feedbackOption);
                  mask |= 2;
                  break;
               // Any index other than -1, 0 or 1 is passed to m, and the method returns null.
               default:
                  FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
                  return null;
            }
         }

         compositeDecoder.endStructure(descriptor);
         // The casts accept null. If a list never arrived, its bit is unset and the constructor
         // throws instead of storing null.
         return new DtoEnumList(mask, (List)issueStatus, (List)feedbackOption);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(final UuidKt encoder, final Object value) {
         // The cast throws for any type other than DtoEnumList, and both lists are written within
         // one begin/end pair.
         DtoEnumList list = (DtoEnumList)value;
         SerialDescriptor descriptor = this.getDescriptor();
         UuidKt output = encoder.beginStructure(descriptor);
         DtoEnumList.write$Self$app_release(list, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
