// Stand-in for the rewards SDK's configuration, which unnamed/SceneLoadImpl names SdkConfig (its
// package was lost; it sits in the SDK's core package because another SDK's files in unnamed use a
// different SdkConfig): test mode and the signed-in user id.
package com.richox.sdk.core;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public boolean testMode;
    public String userId;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }
}
