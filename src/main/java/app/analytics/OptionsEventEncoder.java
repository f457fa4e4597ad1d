package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

/**
 * Stateless shared encoder. Its static block declares options, eventType and errorCode with tags 1
 * to 3.
 */
public final class OptionsEventEncoder implements ObjectEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    @Override
    public void encode(Object value, Object cs) {
        Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        // Each field is built with its tag before the next one starts, and tags must stay stable
        // for the encoded form.
        FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        optionsField.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder eventTypeField = FieldDescriptor.builder("eventType");
        AtProtobuf eventTypeTag = new AtProtobuf();
        eventTypeTag.tag(2);
        eventTypeField.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(3);
        errorCodeField.withProperty(errorCodeTag.build()).build();
    }
}
