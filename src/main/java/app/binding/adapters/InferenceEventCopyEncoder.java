package app.binding.adapters;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class InferenceEventCopyEncoder implements ObjectEncoder {
   /**
    * Same field names and tags as InferenceEventEncoder: three fields, tagged 1, 2 and 3 in order.
    */
   public static final InferenceEventCopyEncoder INSTANCE = new InferenceEventCopyEncoder();

   static {
      FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
      AtProtobuf tag1 = new AtProtobuf();
      tag1.tag(1);
      inferenceCommonLogEvent.withProperty(tag1.build()).build();
      FieldDescriptor.Builder options = FieldDescriptor.builder("options");
      AtProtobuf tag2 = new AtProtobuf();
      tag2.tag(2);
      options.withProperty(tag2.build()).build();
      FieldDescriptor.Builder imageInfo = FieldDescriptor.builder("imageInfo");
      AtProtobuf tag3 = new AtProtobuf();
      tag3.tag(3);
      imageInfo.withProperty(tag3.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      Objects.requireNonNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
