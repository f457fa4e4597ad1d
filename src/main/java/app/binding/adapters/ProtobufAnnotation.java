/*
 * Hand-built instance of the @Protobuf annotation that carries a field tag and an integer
 * encoding. Encoders can therefore attach it as a field property without reading a declared
 * annotation. It supplies the annotation methods tag, intEncoding and annotationType, plus value
 * equality, hashing and a readable text form.
 */
package app.binding.adapters;

import com.google.firebase.encoders.proto.Protobuf;

public final class ProtobufAnnotation implements Protobuf {
   public final int tag;
   public final Protobuf.IntEncoding intEncoding;

   public ProtobufAnnotation(int tag, Protobuf.IntEncoding intEncoding) {
      this.tag = tag;
      this.intEncoding = intEncoding;
   }

   /**
    * Reports Protobuf as the annotation type, which the Annotation contract requires of
    * implementations.
    */
   @Override
   public final Class annotationType() {
      return Protobuf.class;
   }

   @Override
   public final int tag() {
      return this.tag;
   }

   @Override
   public final Protobuf.IntEncoding intEncoding() {
      return this.intEncoding;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Protobuf)) {
         return false;
      } else {
         Protobuf field = (Protobuf)other;
         // Two annotations are equal only when both the tag and the intEncoding match.
         if (this.tag == ((ProtobufAnnotation)field).tag && this.intEncoding.equals(((ProtobufAnnotation)field).intEncoding)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // XORs the tag and the encoding's hash each with a fixed constant and adds the two results.
      // Equal annotations therefore always produce the same hash.
      return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
   }

   @Override
   public final String toString() {
      int tag = this.tag;
      return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + this.intEncoding + ")";
   }
}
