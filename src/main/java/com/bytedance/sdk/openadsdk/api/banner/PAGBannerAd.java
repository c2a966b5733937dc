package com.bytedance.sdk.openadsdk.api.banner;

/**
 * A loaded banner ad, as the loader hands it to a PAGBannerAdLoadListener.
 */
public interface PAGBannerAd {
}
