package app.maps.core;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception
{
    public final Status status;

    public ApiException(Status status) {
        // A null X becomes an empty suffix, not the text "null".
        super(status.s + ": " + (status.X == null ? "" : status.X));
        this.status = status;
    }
}
