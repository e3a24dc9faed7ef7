/*
 * Gson model mapping the JSON keys rate, times and open_rate onto three ints.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OpenRateConfig {

    @SerializedName("rate")
    public int rate;

    @SerializedName("times")
    public int times;

    @SerializedName("open_rate")
    public int openRate;

}
