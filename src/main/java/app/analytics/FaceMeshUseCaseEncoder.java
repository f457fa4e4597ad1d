package app.analytics;

import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import errors.ErrorHandler;
import fields.FieldAnnotation;
import util.Logger2;

/**
 * Stateless shared encoder. Its static block declares isFaceMeshEnabled and useCase with tags 1
 * and 2.
 */
public final class FaceMeshUseCaseEncoder implements ValueEncoder {
    public static final FaceMeshUseCaseEncoder INSTANCE = new FaceMeshUseCaseEncoder();

    @Override
    public void encode(Object value, Object cs) {
        ErrorHandler.handle(value);
        EncoderContext context = (EncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        // Each addField call attaches the tag to the previous field and starts the named next one.
        // finishField closes the last one, and tags must stay stable.
        DescriptorBuilder faceMeshField = FieldDescriptors.named("isFaceMeshEnabled");
        FieldAnnotation faceMeshTag = new FieldAnnotation(5);
        faceMeshTag.tag = 1;
        DescriptorBuilder useCaseField = Logger2.addField(faceMeshTag, faceMeshField, "useCase");
        FieldAnnotation useCaseTag = new FieldAnnotation(5);
        useCaseTag.tag = 2;
        Logger2.finishField(useCaseTag, useCaseField);
    }
}
