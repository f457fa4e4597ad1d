/*
 * Firebase object encoder that describes three protobuf fields, errorCode, imageInfo and
 * isColdCall, tagged 1 to 3. The static block chains the descriptors: each Logger2.addField takes
 * the previous field's builder and tag and returns the builder for the next named field.
 * Logger2.finishField closes the last field.
 */
package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import helpers.Logger2;

import java.util.Objects;

public final class ErrorImageEncoder implements ObjectEncoder {
    public static final ErrorImageEncoder INSTANCE = new ErrorImageEncoder();

    @Override
    public void encode(Object value, Object cs) {
        Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        // Tags must stay distinct and fixed, because they are the field numbers that encoded data
        // relies on.
        FieldDescriptor.Builder imageInfoField = Logger2.addField(errorCodeTag, errorCodeField, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        FieldDescriptor.Builder isColdCallField = Logger2.addField(imageInfoTag, imageInfoField, "isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(3);
        Logger2.finishField(isColdCallTag, isColdCallField);
    }
}
