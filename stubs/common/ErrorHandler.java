// Stands in for an internal helper of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the name of a frame dispatch status, for its log.
package common;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static String report(int status) {
        switch (status) {
            case 1:
                return "HANDLED";
            case 2:
                return "REJECTED";
            case 3:
                return "QUEUED";
            default:
                return "UNKNOWN";
        }
    }
}
