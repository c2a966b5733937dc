package com.bytedance.sdk.openadsdk.api.reward;

/**
 * A loaded rewarded ad, as the loader hands it to a PAGRewardedAdLoadListener.
 */
public interface PAGRewardedAd {
}
