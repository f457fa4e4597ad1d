package app.binding.adapters;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class LogEventEncoder implements ObjectEncoder {
   /**
    * Shared singleton; the static block sets up three named fields with tags 1, 2 and 3 in order.
    */
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();

   static {
      FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
      AtProtobuf tag1 = new AtProtobuf();
      tag1.tag(1);
      logEventKey.withProperty(tag1.build()).build();
      FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
      AtProtobuf tag2 = new AtProtobuf();
      tag2.tag(2);
      eventCount.withProperty(tag2.build()).build();
      FieldDescriptor.Builder inferenceDurationStats = FieldDescriptor.builder("inferenceDurationStats");
      AtProtobuf tag3 = new AtProtobuf();
      tag3.tag(3);
      inferenceDurationStats.withProperty(tag3.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      Objects.requireNonNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
