// Stand-in for the rewards SDK's ad unit (com.richox.sdk.core.model.AdUnit): its key, placement and
// ad type.
package com.richox.sdk.core.model;

public class AdUnit {
    public String adUnitKey;
    public String placementId;
    public int adType;
}
