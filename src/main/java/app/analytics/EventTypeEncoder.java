/*
 * Firebase object encoder that describes two protobuf fields, eventType with tag 1 and errorCode
 * with tag 2. The static block builds the first descriptor and uses Logger2.addField to start the
 * second from it. Logger2.finishField then closes the second.
 */
package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import helpers.Logger2;

import java.util.Objects;

public final class EventTypeEncoder implements ObjectEncoder {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    @Override
    public void encode(Object value, Object cs) {
        Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        FieldDescriptor.Builder eventTypeField = FieldDescriptor.builder("eventType");
        AtProtobuf eventTypeTag = new AtProtobuf();
        eventTypeTag.tag(1);
        // Passing the eventType builder and tag here links the two fields in order.
        FieldDescriptor.Builder errorCodeField = Logger2.addField(eventTypeTag, eventTypeField, "errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        Logger2.finishField(errorCodeTag, errorCodeField);
    }
}
