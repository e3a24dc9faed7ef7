package unnamed;

/**
 * Null-safe string checks.
 */
public class StringUtils2 {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** "true" (any case) or "1" count as true; anything else, null included, as false. */
    public static boolean isTrue(String s) {
        if (s == null) {
            return false;
        }
        String v = s.trim();
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }
}
