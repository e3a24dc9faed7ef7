package unnamed;

import com.google.gson.Gson;

/**
 * JSON to and from beans with Gson. fromJson throws Gson's JsonSyntaxException on malformed input
 * and returns null for an empty or null string.
 */
public class JsonParser2 {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
