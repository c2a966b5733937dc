package com.bytedance.sdk.openadsdk.api.open;

/**
 * A loaded app-open ad, as the loader hands it to a PAGAppOpenAdLoadListener.
 */
public interface PAGAppOpenAd {
}
