package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

/**
 * Stateless shared encoder. Its static block declares isFaceMeshEnabled and useCase with tags 1
 * and 2.
 */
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
        // Each field is built with its tag before the next one starts, and tags must stay
        // stable.
        FieldDescriptor.Builder faceMeshField = FieldDescriptor.builder("isFaceMeshEnabled");
        AtProtobuf faceMeshTag = new AtProtobuf();
        faceMeshTag.tag(1);
        faceMeshField.withProperty(faceMeshTag.build()).build();
        FieldDescriptor.Builder useCaseField = FieldDescriptor.builder("useCase");
        AtProtobuf useCaseTag = new AtProtobuf();
        useCaseTag.tag(2);
        useCaseField.withProperty(useCaseTag.build()).build();
    }
}
