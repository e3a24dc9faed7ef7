// Stand-in for the rewards SDK's string helper (name lost; StringUtils in unnamed/SceneLoadImpl).
package unnamed;

public final class StringUtils {
    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
