// Stand-in for the JD ad SDK: an error code and message.
package unnamed;

public class JadError {
    public final int code;
    public final String message;

    public JadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "JadError{code=" + code + ", message=" + message + "}";
    }
}
