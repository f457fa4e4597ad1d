package app.analytics;

import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import errors.ErrorHandler;
import fields.FieldAnnotation;
import util.Logger2;

/**
 * Stateless shared encoder. Its static block declares errorCode, imageInfo and isColdCall with
 * tags 1 to 3.
 */
public final class ErrorImageEncoder implements ValueEncoder {
    public static final ErrorImageEncoder INSTANCE = new ErrorImageEncoder();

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
        DescriptorBuilder errorCodeField = FieldDescriptors.named("errorCode");
        FieldAnnotation errorCodeTag = new FieldAnnotation(5);
        errorCodeTag.tag = 1;
        DescriptorBuilder imageInfoField = Logger2.addField(errorCodeTag, errorCodeField, "imageInfo");
        FieldAnnotation imageInfoTag = new FieldAnnotation(5);
        imageInfoTag.tag = 2;
        DescriptorBuilder isColdCallField = Logger2.addField(imageInfoTag, imageInfoField, "isColdCall");
        FieldAnnotation isColdCallTag = new FieldAnnotation(5);
        isColdCallTag.tag = 3;
        Logger2.finishField(isColdCallTag, isColdCallField);
    }
}
