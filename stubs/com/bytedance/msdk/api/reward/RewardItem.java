// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the reward of a rewarded video.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();
}
