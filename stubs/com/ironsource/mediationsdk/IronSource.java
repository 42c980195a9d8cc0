// Stand-in for the ironSource mediation SDK.
// Ads become ready later on the main looper; state is static, as the SDK's static calls imply.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady, rewardedVideoAvailable;

    /**
     * Every load succeeds here, while the real SDK can call onInterstitialAdLoadFailed.
     */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ready"));
            return;
        }
        interstitialReady = false;
        Log.i("IronSource", "interstitial shown");
        interstitialListener.onInterstitialAdShowSucceeded();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        rewardedVideoAvailable = false;
        // Setting the listener alone makes a video available one looper turn later; the real SDK
        // loads rewarded videos only after init.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardedVideoListener == listener) {
                rewardedVideoAvailable = true;
                listener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static void showRewardedVideo(String placementName) {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No rewarded video available"));
            return;
        }
        Log.i("IronSource", "rewarded video shown: " + placementName);
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        // No network to follow here.
    }
}
