package app.analytics;

import java.util.HashMap;

import encoding.ValueEncoder;
import registration.EncoderRegistrar;

/**
 * Maps each value type to its encoder. fallbackEncoder is held alongside the maps.
 */
public final class EncoderRegistry implements EncoderRegistrar {

    public final HashMap encoders = new HashMap();
    public final HashMap removedEncoders = new HashMap();
    public final DefaultEncoder fallbackEncoder = DefaultEncoder.INSTANCE;


    @Override
    public final EncoderRegistrar register(Class type, ValueEncoder encoder) {
        // Replaces any earlier encoder for the type and drops it from removedEncoders. Returns
        // this so calls can be chained.
        encoders.put(type, encoder);
        removedEncoders.remove(type);
        return this;
    }
}
