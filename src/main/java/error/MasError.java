package error;

/**
 * An error code and its message, as the SDK hands them to a listener.
 */
public class MasError {
    public final int code;
    public final String message;

    public MasError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
