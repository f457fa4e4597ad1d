package app.analytics;

import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import errors.ErrorHandler;
import fields.FieldAnnotation;
import util.Logger2;

/**
 * Stateless shared encoder. Its static block declares inferenceCommonLogEvent, options and
 * imageInfo with tags 1 to 3.
 */
public final class InferenceLogEncoder implements ValueEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    @Override
    public void encode(Object value, Object cs) {
        ErrorHandler.handle(value);
        EncoderContext context = (EncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        // Each addField call attaches the tag to the previous field and starts the named next one.
        // finishField closes the last one, and tags must stay stable for the encoded form.
        DescriptorBuilder logEventField = FieldDescriptors.named("inferenceCommonLogEvent");
        FieldAnnotation logEventTag = new FieldAnnotation(5);
        logEventTag.tag = 1;
        DescriptorBuilder optionsField = Logger2.addField(logEventTag, logEventField, "options");
        FieldAnnotation optionsTag = new FieldAnnotation(5);
        optionsTag.tag = 2;
        DescriptorBuilder imageInfoField = Logger2.addField(optionsTag, optionsField, "imageInfo");
        FieldAnnotation imageInfoTag = new FieldAnnotation(5);
        imageInfoTag.tag = 3;
        Logger2.finishField(imageInfoTag, imageInfoField);
    }
}
