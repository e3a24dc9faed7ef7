/*
 * Turns the entry grid's JSON into an EntryConfig with a column count and its entries in order.
 * Malformed JSON, or an entry without "function", throws JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the home entry grid from its JSON, e.g. {"span_count":2,"functions":[{"local":true,
 * "function":"security"}, ...]}. Columns default to 2.
 */
public class MainEntryParser {

    public static EntryConfig parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        EntryConfig config = new EntryConfig();
        // There is at least one column: 0 or -3 give 1, and a missing value gives 2.
        config.spanCount = Math.max(1, root.optInt("span_count", 2));
        JSONArray functions = root.optJSONArray("functions");
        if (functions != null) {
            for (int i = 0; i < functions.length(); i++) {
                JSONObject item = functions.getJSONObject(i);
                // A missing "local" counts as true.
                config.entries.add(new EntryConfig.Entry(item.getString("function"), item.optBoolean("local", true)));
            }
        }
        return config;
    }
}
