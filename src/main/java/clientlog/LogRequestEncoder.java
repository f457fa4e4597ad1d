package clientlog;

import java.io.IOException;
import java.util.List;

/**
 * Writes a log request as a single logRequest field that holds its event list.
 */
public final class LogRequestEncoder implements td.d_2 {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final td.c_2 logRequestField = td.c_2.c("logRequest");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        LogRequest logRequest = (LogRequest) obj;
        td.e_2 context = (td.e_2) obj2;

        // Only LogRequestImpl is supported, and any other LogRequest fails this cast.
        List logEvents = ((LogRequestImpl) logRequest).logEvents;

        context.b(logRequestField, logEvents);
    }

}
