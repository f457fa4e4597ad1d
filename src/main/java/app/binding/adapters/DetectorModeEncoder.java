/*
 * Implements the Firebase ObjectEncoder interface for a record describing detector mode settings.
 * It has three protobuf fields: detectorMode at tag 1, streamModeSmoothingRatio at tag 2 and
 * rawSizeMaskEnabled at tag 3. The static block builds each descriptor with its AtProtobuf tag.
 * The encoder is used through the single INSTANCE.
 */
package app.binding.adapters;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class DetectorModeEncoder implements ObjectEncoder {
   /**
    * Shared stateless instance; no per-object fields exist.
    */
   public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

   static {
      FieldDescriptor.Builder detectorMode = FieldDescriptor.builder("detectorMode");
      AtProtobuf tag1 = new AtProtobuf();
      tag1.tag(1);
      detectorMode.withProperty(tag1.build()).build();
      FieldDescriptor.Builder streamModeSmoothingRatio = FieldDescriptor.builder("streamModeSmoothingRatio");
      AtProtobuf tag2 = new AtProtobuf();
      tag2.tag(2);
      streamModeSmoothingRatio.withProperty(tag2.build()).build();
      FieldDescriptor.Builder rawSizeMaskEnabled = FieldDescriptor.builder("rawSizeMaskEnabled");
      AtProtobuf tag3 = new AtProtobuf();
      tag3.tag(3);
      rawSizeMaskEnabled.withProperty(tag3.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      // A null value stops encoding with NullPointerException before the context is cast.
      Objects.requireNonNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
