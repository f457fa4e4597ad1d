package app.analytics;

import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import errors.ErrorHandler;
import fields.FieldAnnotation;
import util.Logger2;

/**
 * Stateless shared encoder. Its static block declares options, eventType and errorCode with tags 1
 * to 3.
 */
public final class OptionsEventEncoder implements ValueEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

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
        DescriptorBuilder optionsField = FieldDescriptors.named("options");
        FieldAnnotation optionsTag = new FieldAnnotation(5);
        optionsTag.tag = 1;
        DescriptorBuilder eventTypeField = Logger2.addField(optionsTag, optionsField, "eventType");
        FieldAnnotation eventTypeTag = new FieldAnnotation(5);
        eventTypeTag.tag = 2;
        DescriptorBuilder errorCodeField = Logger2.addField(eventTypeTag, eventTypeField, "errorCode");
        FieldAnnotation errorCodeTag = new FieldAnnotation(5);
        errorCodeTag.tag = 3;
        Logger2.finishField(errorCodeTag, errorCodeField);
    }
}
