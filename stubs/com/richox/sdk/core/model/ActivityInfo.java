// Stand-in for the rewards SDK's activity model (com.richox.sdk.core.model.ActivityInfo): its id.
package com.richox.sdk.core.model;

public class ActivityInfo {
    public String id;
}
