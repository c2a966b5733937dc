/*
 * Forwards rewarded-ad load results and errors to a wrapped listener, each one posted through
 * ThreadUtils.post. The untyped onAdLoaded casts the ad and calls dispatchAdLoaded; onError
 * defaults a null message first. Nothing is posted when the wrapped listener is null.
 */
package com.bytedance.sdk.openadsdk.apiImpl.rewarded;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

public class RewardedAdLoadListenerImpl implements PAGRewardedAdLoadListener {
    private final PAGRewardedAdLoadListener listener;

    public RewardedAdLoadListenerImpl(PAGRewardedAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Typed path shared with onAdLoaded; it returns before posting if there is no listener.
     */
    public void dispatchAdLoaded(final PAGRewardedAd ad) {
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
        // Any non-null object that is not a rewarded ad throws ClassCastException before posting.
        dispatchAdLoaded((PAGRewardedAd) ad);
    }

    @Override
    public void onError(final int code, final String errorMessage) {
        if (listener == null) {
            return;
        }
        // For example, onError(7, null) posts (7, "Unknown exception.") to the listener.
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
