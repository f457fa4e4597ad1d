package app.analytics;

import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import errors.ErrorHandler;
import fields.FieldAnnotation;
import util.Logger2;

/**
 * Stateless shared encoder. Its static block declares eventType and errorCode with tags 1 and 2.
 */
public final class EventTypeEncoder implements ValueEncoder {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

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
        DescriptorBuilder eventTypeField = FieldDescriptors.named("eventType");
        FieldAnnotation eventTypeTag = new FieldAnnotation(5);
        eventTypeTag.tag = 1;
        DescriptorBuilder errorCodeField = Logger2.addField(eventTypeTag, eventTypeField, "errorCode");
        FieldAnnotation errorCodeTag = new FieldAnnotation(5);
        errorCodeTag.tag = 2;
        Logger2.finishField(errorCodeTag, errorCodeField);
    }
}
