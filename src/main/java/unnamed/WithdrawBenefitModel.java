/*
 * Gson fields of the daily withdraw benefit switch, each bound to its JSON key by @SerializedName,
 * with toString printing all six.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Remote switch for the daily withdraw benefit ("withdrawn_3_daily_benefit"), read by
 * RemoteConfig.isWithdrawBenefitValid. A missing list places no restriction.
 */
public class WithdrawBenefitModel {

    /**
     * Absent from the JSON, Gson leaves it false, so the benefit stays off unless the key turns it
     * on.
     */
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("max_version_code")
    public int maxVersionCode;
    /**
     * Version lists hold strings, unlike the numeric maxVersionCode.
     */
    @SerializedName("include_versions")
    public List<String> includeVersions;
    @SerializedName("exclude_versions")
    public List<String> excludeVersions;
    @SerializedName("include_channels")
    public List<String> includeChannels;
    @SerializedName("exclude_channels")
    public List<String> excludeChannels;

    @Override
    public String toString() {
        return "WithdrawBenefitModel{enable=" + enable + ", maxVersionCode=" + maxVersionCode
                + ", includeVersions=" + includeVersions + ", excludeVersions=" + excludeVersions
                + ", includeChannels=" + includeChannels + ", excludeChannels=" + excludeChannels + "}";
    }
}
