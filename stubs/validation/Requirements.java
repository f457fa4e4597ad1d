// Stands in for media3's Assertions (not served): argument checks.
package validation;

public final class Requirements {
    private Requirements() {
    }

    public static void require(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
