/*
 * Implements the Firebase ObjectEncoder interface for a record with three protobuf fields:
 * detectorOptions at tag 1, eventType at tag 2 and errorCode at tag 3. Each descriptor is built in
 * the static block from FieldDescriptor.builder and an AtProtobuf tag. The encoder is shared
 * through one INSTANCE.
 */
package app.binding.adapters;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class DetectorOptionsEncoder implements ObjectEncoder {
   /**
    * Single shared instance, since the encoder holds no state.
    */
   public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

   static {
      FieldDescriptor.Builder detectorOptions = FieldDescriptor.builder("detectorOptions");
      AtProtobuf tag1 = new AtProtobuf();
      tag1.tag(1);
      detectorOptions.withProperty(tag1.build()).build();
      FieldDescriptor.Builder eventType = FieldDescriptor.builder("eventType");
      AtProtobuf tag2 = new AtProtobuf();
      tag2.tag(2);
      eventType.withProperty(tag2.build()).build();
      FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
      AtProtobuf tag3 = new AtProtobuf();
      tag3.tag(3);
      errorCode.withProperty(tag3.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      // Null input raises NullPointerException before the context cast.
      Objects.requireNonNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
