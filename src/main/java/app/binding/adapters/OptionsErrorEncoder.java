package app.binding.adapters;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class OptionsErrorEncoder implements ObjectEncoder {
   /**
    * Shared singleton; the static block sets up two named fields, with tags 1 and 2.
    */
   public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

   static {
      FieldDescriptor.Builder options = FieldDescriptor.builder("options");
      AtProtobuf tag1 = new AtProtobuf();
      tag1.tag(1);
      options.withProperty(tag1.build()).build();
      FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
      AtProtobuf tag2 = new AtProtobuf();
      tag2.tag(2);
      errorCode.withProperty(tag2.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      Objects.requireNonNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
