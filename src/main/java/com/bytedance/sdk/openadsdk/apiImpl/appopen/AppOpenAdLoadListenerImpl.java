/*
 * Wraps a caller's app-open load listener and forwards each load result or error to it through
 * ThreadUtils.post rather than calling it directly. onAdLoaded narrows the untyped ad and hands it
 * to dispatchAdLoaded, while onError substitutes a default message. With a null wrapped listener
 * every call does nothing.
 */
package com.bytedance.sdk.openadsdk.apiImpl.appopen;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

public class AppOpenAdLoadListenerImpl implements PAGAppOpenAdLoadListener {
    private final PAGAppOpenAdLoadListener listener;

    public AppOpenAdLoadListenerImpl(PAGAppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Can also be called directly with a typed ad; nothing is posted when no listener was given.
     */
    public void dispatchAdLoaded(final PAGAppOpenAd ad) {
        if (listener != null) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        // A null ad casts without error; a non-null object of another type throws
        // ClassCastException here, before anything is posted.
        dispatchAdLoaded((PAGAppOpenAd) ad);
    }

    @Override
    public void onError(final int code, final String errorMessage) {
        if (listener != null) {
            // Resolved before posting, so onError(3, null) reaches the listener as (3, "Unknown
            // exception.").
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
}
