// Stand-in for an analytics SDK's upload check under its lost name: 200 when an item may go out.
// The stand-in sends nothing, so every item passes.
package unnamed;

public class ValidationUtil {
    public static int validate(String[] signs, String data, ConfigProvider config) {
        return 200;
    }
}
