/*
 * Gson target for a JSON object whose integer fields times, open_rate, rate and rate_tx map onto
 * these fields by SerializedName.
 */
package com.torsavio.security.clean.policy;

import com.google.gson.annotations.SerializedName;

public class EnterTabInterBean {

    @SerializedName("times")
    public int times;
    @SerializedName("open_rate")
    public int openRate;
    @SerializedName("rate")
    public int rate;
    @SerializedName("rate_tx")
    public int rate_tx;

}
