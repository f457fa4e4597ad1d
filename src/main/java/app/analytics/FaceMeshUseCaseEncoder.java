/*
 * Firebase object encoder that describes two protobuf fields, isFaceMeshEnabled with tag 1 and
 * useCase with tag 2. The static block builds the first descriptor, and Logger2.addField creates
 * the useCase builder from the first field's builder and tag. Logger2.finishField closes useCase.
 */
package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import helpers.Logger2;

import java.util.Objects;

public final class FaceMeshUseCaseEncoder implements ObjectEncoder {
    public static final FaceMeshUseCaseEncoder INSTANCE = new FaceMeshUseCaseEncoder();

    @Override
    public void encode(Object value, Object cs) {
        Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        FieldDescriptor.Builder faceMeshField = FieldDescriptor.builder("isFaceMeshEnabled");
        AtProtobuf faceMeshTag = new AtProtobuf();
        faceMeshTag.tag(1);
        // The field order and tags here set the numbers the encoded fields use.
        FieldDescriptor.Builder useCaseField = Logger2.addField(faceMeshTag, faceMeshField, "useCase");
        AtProtobuf useCaseTag = new AtProtobuf();
        useCaseTag.tag(2);
        Logger2.finishField(useCaseTag, useCaseField);
    }
}
