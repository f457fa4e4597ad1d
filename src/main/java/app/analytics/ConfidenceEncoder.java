package app.analytics;

import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import errors.ErrorHandler;
import fields.FieldAnnotation;
import util.Logger2;

/**
 * Stateless shared encoder whose only field is confidence.
 */
public final class ConfidenceEncoder implements ValueEncoder {
    public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

    @Override
    public void encode(Object value, Object cs) {
        ErrorHandler.handle(value);
        EncoderContext context = (EncoderContext) cs;
        throw null;
    }

    // Field descriptor for the single tagged field.
    static {
        // finishField attaches tag 1 and closes the field. The tag must stay stable for the
        // encoded form.
        DescriptorBuilder confidenceField = FieldDescriptors.named("confidence");
        FieldAnnotation confidenceTag = new FieldAnnotation(5);
        confidenceTag.tag = 1;
        Logger2.finishField(confidenceTag, confidenceField);
    }
}
