// Stand-in for the JD ad SDK's gateway loader settings under their lost name: values by key (the
// stand-in holds none, so every key reads null).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {
    public static class Holder {
        public static final SdkConfig INSTANCE = new SdkConfig();
    }

    private final Map<String, Object> values = new HashMap<>();

    public <T> T get(String key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
