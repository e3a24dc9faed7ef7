// Stand-in for the JD ad SDK: builds a render or load error.
package unnamed;

public class AdErrorFactory {
    public static JadError create(String adType, String source, int code, String message) {
        return new JadError(code, adType + " " + message);
    }

    public static JadError create(int code, String message) {
        return new JadError(code, message);
    }
}
