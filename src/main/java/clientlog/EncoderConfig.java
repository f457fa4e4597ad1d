/*
 * Hands six encoder singletons to a builder, pairing each first with an interface or base class
 * and then with an implementation class. The pairs cover log requests, log events, client info,
 * Android client info, global metrics and network info.
 */
package clientlog;

public final class EncoderConfig {

    public static final EncoderConfig INSTANCE = new EncoderConfig();

    // Registers the encoder for each interface and its implementation.
    public final void configure(ud.a_2 config) {
        // The incoming config is cast unchecked to vd.d_2, so any other implementation makes
        // configure throw ClassCastException before any encoder is passed on.
        vd.d_2 builder = (vd.d_2) config;

        // The same encoder object is passed for both classes of a pair.
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        builder.a(LogRequest.class, logRequestEncoder);
        builder.a(LogRequestImpl.class, logRequestEncoder);

        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        builder.a(LogEvent.class, logEventEncoder);
        builder.a(LogEventImpl.class, logEventEncoder);

        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        builder.a(ClientInfoBase.class, clientInfoEncoder);
        builder.a(ClientInfoImpl.class, clientInfoEncoder);

        AndroidClientInfoEncoder androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE;
        builder.a(ClientInfo.class, androidClientInfoEncoder);
        builder.a(AndroidClientInfo.class, androidClientInfoEncoder);

        GlobalMetricsEncoder globalMetricsEncoder = GlobalMetricsEncoder.INSTANCE;
        builder.a(GlobalMetrics.class, globalMetricsEncoder);
        builder.a(GlobalMetricsImpl.class, globalMetricsEncoder);

        NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        builder.a(NetworkInfo.class, networkInfoEncoder);
        builder.a(NetworkInfoImpl.class, networkInfoEncoder);
    }

}
