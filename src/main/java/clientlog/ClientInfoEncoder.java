/*
 * Encodes a transport ClientInfo as two named fields: its client type and its nested Android
 * client details. Each value goes to the context exactly as its getter returns it, and the context
 * decides how to write it.
 */
package clientlog;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {

    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    public static final FieldDescriptor clientTypeField = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoField = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so anything other than a ClientInfo and an
        // ObjectEncoderContext throws ClassCastException.
        ClientInfo clientInfo = (ClientInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        ClientInfo.ClientType clientType = clientInfo.getClientType();
        context.add(clientTypeField, clientType);

        context.add(androidClientInfoField, clientInfo.getAndroidClientInfo());
    }

}
