/*
 * Firebase object encoder that describes three protobuf fields, inferenceCommonLogEvent, options
 * and imageInfo, tagged 1 to 3. The static block chains them: each Logger2.addField takes the
 * previous field's builder and tag and returns the next builder. Logger2.finishField closes
 * imageInfo.
 */
package app.analytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import helpers.Logger2;

import java.util.Objects;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    @Override
    public void encode(Object value, Object cs) {
        Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) cs;
        throw null;
    }

    // Field descriptors, tagged in declaration order.
    static {
        FieldDescriptor.Builder logEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf logEventTag = new AtProtobuf();
        logEventTag.tag(1);
        FieldDescriptor.Builder optionsField = Logger2.addField(logEventTag, logEventField, "options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        // imageInfo is started from the options builder and tag, keeping the three fields in tag
        // order.
        FieldDescriptor.Builder imageInfoField = Logger2.addField(optionsTag, optionsField, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        Logger2.finishField(imageInfoTag, imageInfoField);
    }
}
