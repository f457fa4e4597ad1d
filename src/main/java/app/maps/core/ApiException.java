package app.maps.core;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception
{
    public final Status status;

    public ApiException(Status status) {
        // A null message becomes an empty suffix, not the text "null".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
