package com.bytedance.sdk.openadsdk.api.banner;

/**
 * Receives the result of loading a banner ad: the loaded ad, or an error code and message.
 */
public interface PAGBannerAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
