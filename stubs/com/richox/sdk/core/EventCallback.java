// Stand-in for the RichOX SDK's analytics callback (com.richox.sdk, not served by any registry).
package com.richox.sdk.core;

import java.util.Map;

public interface EventCallback {
    void onEvent(String event);

    void onEvent(String event, String value);

    void onEvent(String event, Map<String, Object> params);

    void onEventJson(String event, String json);
}
