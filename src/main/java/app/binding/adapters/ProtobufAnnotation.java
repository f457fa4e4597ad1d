package app.binding.adapters;

/**
 * Runtime instance of the ProtoField annotation, holding a field tag and its integer encoding.
 */
public final class ProtobufAnnotation implements ProtoField {
   public final int tag;
   public final ProtoIntEncoding intEncoding;

   public ProtobufAnnotation(int tag, ProtoIntEncoding intEncoding) {
      this.tag = tag;
      this.intEncoding = intEncoding;
   }

   @Override
   public final Class annotationType() {
      return ProtoField.class;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProtoField)) {
         return false;
      } else {
         ProtoField field = (ProtoField)other;
         if (this.tag == ((ProtobufAnnotation)field).tag && this.intEncoding.equals(((ProtobufAnnotation)field).intEncoding)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equal tag and encoding always give equal hashes, which equals relies on.
      return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
   }

   @Override
   public final String toString() {
      int tag = this.tag;
      return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + this.intEncoding + ")";
   }
}
