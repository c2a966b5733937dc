package com.bytedance.sdk.openadsdk.api.open;

/**
 * Receives the result of loading an app-open ad: the loaded ad, or an error code and message.
 */
public interface PAGAppOpenAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
