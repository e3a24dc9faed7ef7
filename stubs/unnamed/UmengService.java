// Stand-in for the mini-app engine's host analytics service (name lost; UmengService in the unnamed
// feature handlers).
package unnamed;

import org.json.JSONObject;

public interface UmengService {
    void handleFeature(String id, JSONObject data);

    void trackEvent(String category, String key, String value, long start, long end, JSONObject extra);
}
