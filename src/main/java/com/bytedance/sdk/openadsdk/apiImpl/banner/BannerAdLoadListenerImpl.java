/*
 * Relays banner load outcomes to a wrapped listener by posting each callback through
 * ThreadUtils.post. An untyped ad is cast and routed through dispatchAdLoaded, and a null error
 * message is replaced with a fixed default. If no listener was supplied, both callbacks return
 * without posting anything.
 */
package com.bytedance.sdk.openadsdk.apiImpl.banner;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

public class BannerAdLoadListenerImpl implements PAGBannerAdLoadListener {
    private final PAGBannerAdLoadListener listener;

    public BannerAdLoadListenerImpl(PAGBannerAdLoadListener listener) {
        this.listener = listener;
    }

    public void dispatchAdLoaded(final PAGBannerAd ad) {
        // The early return means no Runnable is ever posted for a missing listener.
        if (listener == null) {
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(ad);
            }
        });
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Throws ClassCastException for a non-banner object; null passes through as a null ad.
        dispatchAdLoaded((PAGBannerAd) ad);
    }

    @Override
    public void onError(final int code, final String errorMessage) {
        if (listener == null) {
            return;
        }
        // For example, onError(5, null) delivers (5, "Unknown exception.").
        final String message = errorMessage == null ? "Unknown exception." : errorMessage;
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, message);
            }
        });
    }
}
