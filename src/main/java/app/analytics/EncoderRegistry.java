/*
 * Collects encoders by class for a Firebase encoder configuration and returns itself so
 * registrations chain. Registering either encoder kind for a class removes the other kind's entry
 * for it, so the latest registration wins.
 */
package app.analytics;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {

    public final HashMap encoders = new HashMap();
    /**
     * Holds the ValueEncoder registrations, keyed by class.
     */
    public final HashMap removedEncoders = new HashMap();
    public final DefaultEncoder fallbackEncoder = DefaultEncoder.INSTANCE;


    @Override
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        encoders.put(type, encoder);
        removedEncoders.remove(type);
        return this;
    }

    @Override
    public final EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
        removedEncoders.put(type, encoder);
        encoders.remove(type);
        return this;
    }
}
