/*
 * Adapts an interstitial load listener so that its callbacks arrive through ThreadUtils.post
 * instead of on the caller's stack. onAdLoaded casts the untyped ad and goes through
 * dispatchAdLoaded, and onError replaces a null message with a default before posting. A null
 * wrapped listener makes both paths return at once.
 */
package com.bytedance.sdk.openadsdk.apiImpl.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

public class InterstitialAdLoadListenerImpl implements PAGInterstitialAdLoadListener {
    private final PAGInterstitialAdLoadListener listener;

    public InterstitialAdLoadListenerImpl(PAGInterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Public entry for an already typed ad; it skips posting entirely when no listener exists.
     */
    public void dispatchAdLoaded(final PAGInterstitialAd ad) {
        if (listener == null) {
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(Object ad) {
        // A wrong ad type fails with ClassCastException here on the calling thread; null is
        // forwarded as is.
        dispatchAdLoaded((PAGInterstitialAd) ad);
    }

    @Override
    public void onError(final int code, final String errorMessage) {
        if (listener == null) {
            return;
        }
        // Computed outside the Runnable, so onError(2, null) posts (2, "Unknown exception.").
        final String message = errorMessage == null ? "Unknown exception." : errorMessage;
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }
}
