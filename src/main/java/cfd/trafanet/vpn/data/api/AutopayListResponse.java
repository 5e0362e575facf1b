/*
 * Wraps a list of AutopayItem records and converts it to and from kotlinx.serialization formats.
 * The class keeps a static array of child serializers, set in its static block to a list
 * serializer over AutopayItem's $serializer. Both write$Self$app_debug and the nested $serializer
 * index into that array. The single items element is optional: when it is absent from the input,
 * items becomes the shared EmptyList instance. Writing leaves items out when it equals EmptyList,
 * unless the encoder asks for defaults.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ArrayListSerializer;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.EmptyList;
import app.core.GeneratedDeclaration;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.PluginHelperInterfacesKt;
import app.core.UnknownFieldException;

public final class AutopayListResponse {
   /**
    * Index 0 holds the list serializer; the nested $serializer reads it through
    * getChildSerializers.
    */
   private static final KSerializer[] $childSerializers;
   public static final AutopayListResponse.Companion Companion;
   public static final int $stable = 8;
   private final List<AutopayItem> items;

   /**
    * Bit 1 of seen0 marks items as read; when it is clear the argument is ignored, so a missing
    * element yields EmptyList.INSTANCE instead of null.
    */
   public AutopayListResponse(int seen0, List<AutopayItem> items) {
      if ((seen0 & 1) == 0) {
         this.items = EmptyList.INSTANCE;
      } else {
         this.items = items;
      }

   }

   public static final KSerializer[] getChildSerializers() {
      return $childSerializers;
   }

   public static final void write$Self$app_debug(AutopayListResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      KSerializer[] serializers = $childSerializers;
      // A list equal to the default is skipped, and reading back without the element restores
      // EmptyList.INSTANCE, so the value survives the round trip.
      if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(self.items, EmptyList.INSTANCE)) {
         output.encodeSerializableElement(serialDesc, 0, serializers[0], self.items);
      }

   }

   public final List<AutopayItem> getItems() {
      return this.items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AutopayListResponse)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.items, ((AutopayListResponse)other).items);
      }
   }

   @Override
   public final int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public final String toString() {
      return "AutopayListResponse(items=" + this.items + ")";
   }

   /** The form in which Kotlin callers ask for the serializer: AutopayListResponse.serializer(). */
   public static KSerializer<AutopayListResponse> serializer() {
      return Companion.serializer();
   }

   static {
      // Companion and $childSerializers are filled here, so the array exists before any encode or
      // decode reads index 0; building it touches AutopayItem's $serializer.INSTANCE.
      Companion = new AutopayListResponse.Companion();
      $childSerializers = new KSerializer[]{new ArrayListSerializer(AutopayItem.$serializer.INSTANCE)};
   }

   @GeneratedDeclaration
   public static final class $serializer implements GeneratedSerializer {
      public static final AutopayListResponse.$serializer INSTANCE;
      public static final int $stable;
      private static final SerialDescriptor descriptor;

      static {
         AutopayListResponse.$serializer serializer = new AutopayListResponse.$serializer();
         INSTANCE = serializer;
         $stable = 8;
         // One optional element, items, at index 0.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.AutopayListResponse", serializer, 1);
         serialDescriptor.addElement("items", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final AutopayListResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
         KSerializer[] serializers = AutopayListResponse.getChildSerializers();
         List items = null;
         boolean reading = true;
         int seen = 0;

         while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               // The current list is passed in as the previous value; seen is set to 1 outright
               // because bit 1 is the only bit.
               items = (List)composite.decodeSerializableElement(serialDescriptor, 0, serializers[0], items);
               seen = 1;
            } else {
               reading = false;
            }
         }

         composite.endStructure(serialDescriptor);
         return new AutopayListResponse(seen, items);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Returns a fresh array on each call, holding the same shared list serializer.
         return new KSerializer[]{AutopayListResponse.getChildSerializers()[0]};
      }

      public final void serialize(Encoder encoder, AutopayListResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder composite = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
         // Begins the structure, writes through write$Self$app_debug, then ends it; both the
         // encoder and the value must be non-null.
         AutopayListResponse.write$Self$app_debug(value, composite, serialDescriptor);
         composite.endStructure(serialDescriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (AutopayListResponse)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return AutopayListResponse.$serializer.INSTANCE;
      }
   }
}
