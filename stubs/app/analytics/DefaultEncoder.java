// Stands in for the fallback encoder of com.google.firebase:firebase-encoders-proto's ProtobufEncoder.Builder (a private lambda there): refuses any type.
package app.analytics;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DefaultEncoder implements ObjectEncoder<Object> {
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
