// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the payload of an error frame.
package analytics;

public final class ErrorPayload {
    public final String errorType;

    public ErrorPayload(String errorType) {
        this.errorType = errorType;
    }
}
