/*
 * Firebase object encoder for a value with one protobuf field named confidence. The static block
 * builds that field's descriptor with tag 1 and passes it to Logger2.finishField. INSTANCE is the
 * one shared encoder.
 */
package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import helpers.Logger2;

import java.util.Objects;

public final class ConfidenceEncoder implements ObjectEncoder {
    public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

    @Override
    public void encode(Object value, Object cs) {
        Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) cs;
        throw null;
    }

    // Field descriptor for the single tagged field.
    static {
        FieldDescriptor.Builder confidenceField = FieldDescriptor.builder("confidence");
        AtProtobuf confidenceTag = new AtProtobuf();
        // The tag is the field's protobuf number on the wire, so changing it changes the encoded
        // form.
        confidenceTag.tag(1);
        Logger2.finishField(confidenceTag, confidenceField);
    }
}
