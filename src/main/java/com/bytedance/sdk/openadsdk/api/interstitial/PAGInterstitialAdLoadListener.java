package com.bytedance.sdk.openadsdk.api.interstitial;

/**
 * Receives the result of loading an interstitial ad: the loaded ad, or an error code and message.
 */
public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
