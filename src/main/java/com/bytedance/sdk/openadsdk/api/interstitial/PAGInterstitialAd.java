package com.bytedance.sdk.openadsdk.api.interstitial;

/**
 * A loaded interstitial ad, as the loader hands it to a PAGInterstitialAdLoadListener.
 */
public interface PAGInterstitialAd {
}
