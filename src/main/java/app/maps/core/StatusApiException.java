/*
 * Final ApiException subtype built from a Status, adding no behavior of its own.
 */
package app.maps.core;

import com.google.android.gms.common.api.Status;

public final class StatusApiException extends ApiException
{
    public StatusApiException(Status status) {
        super(status);
    }
}
