package com.torsavio.security.clean.policy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Remote policy "splash_skip_disable_policy" read by RemoteConfig: the cites it never applies to,
 * a rate per splash ad unit, and the Base64 view-name field that RemoteConfig.getTtViewConfig
 * reads.
 */
public class SplashSkipDisablePolicy {

    @SerializedName("disable_cites")
    public List<String> disableCites;
    @SerializedName("items")
    public List<Item> items;
    @SerializedName("tt_view_b64")
    public String ttViewB64;

    public static class Item {
        @SerializedName("unit")
        public String unit;
        @SerializedName("rate")
        public int rate;
    }
}
