// Stand-in for the rewards SDK's mission result callback (com.richox.sdk.mission.ResultCallback).
package com.richox.sdk.mission;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailed(int code, String message);
}
