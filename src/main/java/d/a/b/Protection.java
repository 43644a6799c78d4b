package d.a.b;

/**
 * Raised when JSON text cannot be parsed or a value is missing or of the wrong type.
 */
public final class Protection extends Exception {
    public Protection(String message) {
        super(message);
    }

    /**
     * Wraps a JSONException so callers catch one checked type.
     */
    public Protection(Throwable cause) {
        super(cause);
    }
}
