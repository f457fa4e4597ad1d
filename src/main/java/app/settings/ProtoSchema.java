/*
 * Shared static schema pairing string keys with message values, defaulting to ProtoValue's default
 * instance.
 */
package app.settings;

import androidx.datastore.preferences.protobuf.i2_2;
import androidx.datastore.preferences.protobuf.s0_2;

public abstract class ProtoSchema {
    public static final s0_2 schema = new s0_2(i2_2.STRING, i2_2.MESSAGE, ProtoValue.getDefaultInstance());
}
