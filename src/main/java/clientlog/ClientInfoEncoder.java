package clientlog;

import java.io.IOException;

/**
 * Writes the client type field and then the Android client info field, in that order.
 */
public final class ClientInfoEncoder implements td.d_2 {

    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    public static final td.c_2 clientTypeField = td.c_2.c("clientType");
    public static final td.c_2 androidClientInfoField = td.c_2.c("androidClientInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
        td.e_2 context = (td.e_2) obj2;

        // Only ClientInfoImpl is supported, and any other ClientInfoBase fails this cast with
        // ClassCastException.
        ClientInfoImpl clientInfo = (ClientInfoImpl) clientInfoBase;
        ClientType clientType = clientInfo.clientType;
        context.b(clientTypeField, clientType);

        context.b(androidClientInfoField, clientInfo.androidClientInfo);
    }

}
