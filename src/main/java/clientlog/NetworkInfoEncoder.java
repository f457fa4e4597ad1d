package clientlog;

import java.io.IOException;

/**
 * Writes the network type field and then the mobile subtype field, in that order.
 */
public final class NetworkInfoEncoder implements td.d_2 {

    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final td.c_2 networkTypeField = td.c_2.c("networkType");
    public static final td.c_2 mobileSubtypeField = td.c_2.c("mobileSubtype");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        NetworkInfo networkInfo = (NetworkInfo) obj;
        td.e_2 context = (td.e_2) obj2;

        // Only NetworkInfoImpl is supported, and any other NetworkInfo fails this cast with
        // ClassCastException.
        NetworkInfoImpl networkInfoImpl = (NetworkInfoImpl) networkInfo;
        NetworkType networkType = networkInfoImpl.networkType;
        context.b(networkTypeField, networkType);

        context.b(mobileSubtypeField, networkInfoImpl.mobileSubtype);
    }

}
