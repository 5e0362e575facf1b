/*
 * Describes one list entry with a payment-system label, a display name and an active flag, and
 * converts it to and from kotlinx.serialization formats. Every element is optional. The decoder in
 * $serializer collects the elements it finds along with a bitmask, and the constructor fills the
 * rest with an empty paysystem, a fixed default name and active true. write$Self mirrors those
 * defaults and leaves out each element that equals its default unless the encoder asks for
 * defaults. AutopayListResponse carries a list of these items through a list serializer built on
 * this $serializer.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedDeclaration;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.PluginHelperInterfacesKt;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class AutopayItem {
   public static final int $stable = 0;
   public static final Companion Companion = new Companion();
   private final boolean active;
   private final String name;
   private final String paysystem;

   /**
    * seen0 bits are 1 paysystem, 2 name and 4 active. For example, seen0 = 1 with paysystem "x"
    * gives paysystem "x", the default name and active true; the name and active arguments are
    * ignored.
    */
   public AutopayItem(int seen0, String paysystem, String name, boolean active) {
      if ((seen0 & 1) == 0) {
         this.paysystem = "";
      } else {
         this.paysystem = paysystem;
      }

      if ((seen0 & 2) == 0) {
         // This literal must stay identical to the one compared in write$Self, or an item whose
         // name was skipped would read back with a different name.
         this.name = "Привязанная карта";
      } else {
         this.name = name;
      }

      if ((seen0 & 4) == 0) {
         // active defaults to true, so a missing element means active, not inactive.
         this.active = true;
      } else {
         this.active = active;
      }

   }

   public static final void write$Self(AutopayItem self, CompositeEncoder output, SerialDescriptor serialDesc) {
      if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(self.paysystem, "")) {
         output.encodeStringElement(serialDesc, 0, self.paysystem);
      }

      if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(self.name, "Привязанная карта")) {
         output.encodeStringElement(serialDesc, 1, self.name);
      }

      // Only false differs from the default, so when defaults are off only an inactive item writes
      // this element.
      if (output.shouldEncodeElementDefault(serialDesc) || !self.active) {
         output.encodeBooleanElement(serialDesc, 2, self.active);
      }

   }

   public final boolean getActive() {
      return this.active;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AutopayItem)) {
         return false;
      } else {
         AutopayItem item = (AutopayItem)other;
         if (!Intrinsics.areEqual(this.paysystem, item.paysystem)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
         } else {
            return this.active == item.active;
         }
      }
   }

   @Override
   public final int hashCode() {
      int paysystemHash = this.paysystem.hashCode();
      // For example, an active item hashes to (paysystem.hashCode() * 31 + name.hashCode()) * 31 +
      // 1231.
      return (paysystemHash * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.active);
   }

   @Override
   public final String toString() {
      String paysystem = this.paysystem;
      String name = this.name;
      boolean active = this.active;
      StringBuilder sb = new StringBuilder("AutopayItem(paysystem=");
      sb.append(paysystem);
      sb.append(", name=");
      sb.append(name);
      sb.append(", active=");
      sb.append(active);
      sb.append(")");
      return sb.toString();
   }

   @GeneratedDeclaration
   public static final class $serializer implements GeneratedSerializer {
      public static final AutopayItem.$serializer INSTANCE;
      public static final int $stable;
      private static final SerialDescriptor descriptor;

      static {
         AutopayItem.$serializer serializer = new AutopayItem.$serializer();
         INSTANCE = serializer;
         $stable = 8;
         // Three optional elements at indexes 0 paysystem, 1 name and 2 active; these fix the
         // branch numbers in deserialize and the order of childSerializers.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.AutopayItem", serializer, 3);
         serialDescriptor.addElement("paysystem", true);
         serialDescriptor.addElement("name", true);
         serialDescriptor.addElement("active", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final AutopayItem deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
         boolean reading = true;
         String paysystem = null;
         int seen = 0;
         // These starting values never reach the object, because the constructor substitutes
         // defaults for every bit left clear.
         boolean active = false;
         String name = null;

         while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // The nested tests read inside out: -1 ends the loop, 0 is paysystem, 1 is name, 2 is
            // active, and anything else throws UnknownFieldException.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        throw new UnknownFieldException(index);
                     }

                     active = composite.decodeBooleanElement(serialDescriptor, 2);
                     seen |= 4;
                  } else {
                     name = composite.decodeStringElement(serialDescriptor, 1);
                     seen |= 2;
                  }
               } else {
                  paysystem = composite.decodeStringElement(serialDescriptor, 0);
                  seen |= 1;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(serialDescriptor);
         // Arguments follow the constructor's order: mask, paysystem, name, active.
         return new AutopayItem(seen, paysystem, name, active);
      }

      public final void serialize(Encoder encoder, AutopayItem value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder composite = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
         AutopayItem.write$Self(value, composite, serialDescriptor);
         composite.endStructure(serialDescriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (AutopayItem)value);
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
         KSerializer stringSerializer = StringSerializer.INSTANCE;
         // Indexes 0 and 1 share the one string serializer instance.
         return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return AutopayItem.$serializer.INSTANCE;
      }
   }
}
