// Stand-in for the RichOX SDK's info-update callback (com.richox.sdk, not served by any registry).
package com.richox.sdk.core;

public interface InfoUpdateCallback {
    void updateInfo(int infoType, String json, int value);
}
