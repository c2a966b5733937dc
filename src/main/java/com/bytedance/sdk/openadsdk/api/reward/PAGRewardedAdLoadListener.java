package com.bytedance.sdk.openadsdk.api.reward;

/**
 * Receives the result of loading a rewarded ad: the loaded ad, or an error code and message.
 */
public interface PAGRewardedAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
