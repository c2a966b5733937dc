/*
 * Checks that each of the four load-listener wrappers hands results to the app's listener on
 * Android's main thread rather than on the thread that reports them. A Recorder stands in for the
 * app's listener; it asserts that each call arrives on the main looper's thread and logs the calls
 * in order. assertDeliveredOnMainThread runs a report on a separate thread and joins it. It then
 * confirms nothing has arrived yet, drains Robolectric's main looper and compares the log. Other
 * tests check that a null listener queues nothing and that an ad of the wrong type fails at once
 * with ClassCastException.
 */
package com.bytedance.sdk.openadsdk.apiImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.apiImpl.appopen.AppOpenAdLoadListenerImpl;
import com.bytedance.sdk.openadsdk.apiImpl.banner.BannerAdLoadListenerImpl;
import com.bytedance.sdk.openadsdk.apiImpl.interstitial.InterstitialAdLoadListenerImpl;
import com.bytedance.sdk.openadsdk.apiImpl.rewarded.RewardedAdLoadListenerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reports through each wrapper from a loader thread, as an ad loader does.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadListenerImplTest {
    /**
     * One object implements all four ad interfaces, so the same instance fits every wrapper and
     * can be compared by identity in the recorded log.
     */
    private static final Ad AD = new Ad();

    /**
     * JUnit 4 creates a new test instance for each test method, so every test starts with an empty
     * Recorder.
     */
    private final Recorder app = new Recorder();

    @Test
    public void appOpenDeliversOnMainThread() throws Exception {
        final AppOpenAdLoadListenerImpl wrapper = new AppOpenAdLoadListenerImpl(app);
        assertDeliveredOnMainThread(new Runnable() {
            @Override
            public void run() {
                wrapper.onAdLoaded(AD);
                // The test expects a null message to reach the app as "Unknown exception." with
                // code 3 unchanged, as the expected list in assertDeliveredOnMainThread shows.
                wrapper.onError(3, null);
                // A non-null message is expected to pass through as given, giving "4:timeout" in
                // the log.
                wrapper.onError(4, "timeout");
            }
        });
    }

    @Test
    public void bannerDeliversOnMainThread() throws Exception {
        final BannerAdLoadListenerImpl wrapper = new BannerAdLoadListenerImpl(app);
        assertDeliveredOnMainThread(new Runnable() {
            @Override
            public void run() {
                wrapper.onAdLoaded(AD);
                wrapper.onError(3, null);
                wrapper.onError(4, "timeout");
            }
        });
    }

    @Test
    public void interstitialDeliversOnMainThread() throws Exception {
        final InterstitialAdLoadListenerImpl wrapper = new InterstitialAdLoadListenerImpl(app);
        assertDeliveredOnMainThread(new Runnable() {
            @Override
            public void run() {
                wrapper.onAdLoaded(AD);
                wrapper.onError(3, null);
                wrapper.onError(4, "timeout");
            }
        });
    }

    @Test
    public void rewardedDeliversOnMainThread() throws Exception {
        final RewardedAdLoadListenerImpl wrapper = new RewardedAdLoadListenerImpl(app);
        assertDeliveredOnMainThread(new Runnable() {
            @Override
            public void run() {
                wrapper.onAdLoaded(AD);
                wrapper.onError(3, null);
                wrapper.onError(4, "timeout");
            }
        });
    }

    @Test
    public void nullListenerQueuesNothing() {
        new AppOpenAdLoadListenerImpl(null).onAdLoaded(AD);
        new AppOpenAdLoadListenerImpl(null).onError(1, null);
        new BannerAdLoadListenerImpl(null).onAdLoaded(AD);
        new BannerAdLoadListenerImpl(null).onError(1, null);
        new InterstitialAdLoadListenerImpl(null).onAdLoaded(AD);
        new InterstitialAdLoadListenerImpl(null).onError(1, null);
        new RewardedAdLoadListenerImpl(null).onAdLoaded(AD);
        new RewardedAdLoadListenerImpl(null).onError(1, null);
        // isIdle is true only when no runnable waits on the main looper, so wrappers built with a
        // null listener must drop results without posting anything.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void adOfAnotherTypeThrowsClassCastException() {
        // The call sits directly inside assertThrows, so the cast must fail on the calling thread
        // before anything is queued; a plain Object implements none of the ad interfaces.
        assertThrows(ClassCastException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                new AppOpenAdLoadListenerImpl(app).onAdLoaded(new Object());
            }
        });
        assertThrows(ClassCastException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                new BannerAdLoadListenerImpl(app).onAdLoaded(new Object());
            }
        });
        assertThrows(ClassCastException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                new InterstitialAdLoadListenerImpl(app).onAdLoaded(new Object());
            }
        });
        assertThrows(ClassCastException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                new RewardedAdLoadListenerImpl(app).onAdLoaded(new Object());
            }
        });
    }

    /**
     * Joining the loader thread guarantees every post has been made before the checks run.
     */
    private void assertDeliveredOnMainThread(Runnable report) throws InterruptedException {
        Thread loader = new Thread(report);
        loader.start();
        loader.join();
        // An empty log here shows that no wrapper called the listener synchronously on the loader
        // thread.
        assertTrue(app.calls.isEmpty());
        // idle() runs the queued runnables on the main thread in posting order, which the expected
        // list relies on: the ad first, then both errors.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList(AD, "3:Unknown exception.", "4:timeout"), app.calls);
    }

    /** An ad of all four types. */
    private static class Ad implements PAGAppOpenAd, PAGBannerAd, PAGInterstitialAd, PAGRewardedAd {
    }

    /** The app's listener; each call must come on the main thread. */
    private static class Recorder implements PAGAppOpenAdLoadListener, PAGBannerAdLoadListener,
            PAGInterstitialAdLoadListener, PAGRewardedAdLoadListener {
        /**
         * The list is not synchronized, which holds up only because record adds to it solely on
         * the main thread.
         */
        final List<Object> calls = new ArrayList<Object>();

        @Override
        public void onAdLoaded(Object ad) {
            record(ad);
        }

        @Override
        public void onError(int code, String message) {
            record(code + ":" + message);
        }

        private void record(Object call) {
            // If a call came on the loader thread, this AssertionError would end that thread
            // rather than the test, but the call would go unrecorded, so the final comparison
            // still fails.
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            calls.add(call);
        }
    }
}
