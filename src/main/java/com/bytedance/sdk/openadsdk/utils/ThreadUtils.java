package com.bytedance.sdk.openadsdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on Android's main thread.
 */
public class ThreadUtils {
    /**
     * Queues the runnable on the main looper; it runs later, never inside this call.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
