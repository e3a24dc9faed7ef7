// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): called once the SDK's config is in.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
