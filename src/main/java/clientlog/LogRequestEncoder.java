/*
 * Encodes a batched log request as a single field named logRequest, whose value is the whole list
 * of contained requests, passed to the context unchanged.
 */
package clientlog;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ObjectEncoder {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldDescriptor logRequestField = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Unchecked casts: wrong argument types throw ClassCastException.
        BatchedLogRequest logRequest = (BatchedLogRequest) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        List logEvents = logRequest.getLogRequests();

        context.add(logRequestField, logEvents);
    }

}
