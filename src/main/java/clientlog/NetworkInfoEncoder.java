/*
 * Encodes network connection details as two named fields, networkType and mobileSubtype. Each
 * getter's value is passed to the context unchanged, and the context decides how to write it.
 */
package clientlog;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {

    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final FieldDescriptor networkTypeField = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeField = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Unchecked casts: any other argument types throw ClassCastException. The fields are
        // written networkType first, then mobileSubtype.
        NetworkConnectionInfo networkInfoImpl = (NetworkConnectionInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        NetworkConnectionInfo.NetworkType networkType = networkInfoImpl.getNetworkType();
        context.add(networkTypeField, networkType);

        context.add(mobileSubtypeField, networkInfoImpl.getMobileSubtype());
    }

}
