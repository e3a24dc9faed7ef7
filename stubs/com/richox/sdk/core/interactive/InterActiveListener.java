// Stand-in for the rewards SDK's interactive listener
// (com.richox.sdk.core.interactive.InterActiveListener).
package com.richox.sdk.core.interactive;

public interface InterActiveListener {
    void initialized(boolean success, InterActiveInfo info);

    void updateStatusFormH5(int id, boolean success, int progress);
}
