/*
 * Loads and shows ads from the Facebook Audience Network or ironSource, picking the network from
 * settings in the default shared preferences. A load records the chosen provider and clears the
 * interstitial flag, which the network's load callback later sets on success, and
 * showInterstitialAd reads that flag. Rewarded video is ironSource only, and its availability and
 * reward flags change only after isInitializeRewardedAd has registered the listener.
 */
package com.velmeno.doctor.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Locale;

public class AdsManager {
    Context context;
    Activity activity;
    SharedPreferences sharedPreferences;


    private InterstitialAd interstitialAd;
    private boolean interstitialLoadSuccess;
    private boolean rewardedAdLoadSuccess = true, rewardedGained = false;
    private String provider = "";

    public AdsManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void loadInterstitialAd(){
        // The setting is text and must equal "true" exactly, case included; any other value skips
        // the load and leaves the flag and provider as they were.
        if (sharedPreferences.getString(AdsUtils.SHOW_ADS, AdsUtils.DEFAULT_SHOW_ADS).equals("true")) {
            // Cleared before the new request so a success left over from an earlier load cannot
            // let a show through while this one is still pending.
            interstitialLoadSuccess = false;
            // Lowercased so that the default "FB" matches "fb"; a provider that is neither "fb"
            // nor "is" starts no load, and the flag stays false.
            provider = sharedPreferences.getString(AdsUtils.PROVIDER, AdsUtils.DEFAULT_PROVIDER).toLowerCase(Locale.ROOT);

            if (provider.equals("fb")) {
                fbInterstitialAd();
            }
            if (provider.equals("is")) {
                ironSourceInterstitialAd();
            }
        }
    }


    public void showInterstitialAd(){
        // Only the load callbacks set this flag, and a show or a new load clears it, so nothing is
        // shown until one has reported success. The provider here is whichever the last load
        // chose, and stays empty if none ran.
        if (interstitialLoadSuccess){
            if (provider.equals("fb")) {
                interstitialAd.show();
            }
            if (provider.equals("is")) {
                IronSource.showInterstitial();
            }
            // Cleared after showing, so each successful load allows at most one show.
            interstitialLoadSuccess = false;
        }
    }

    public void showRewardedAd(){
        // Starts true, so this goes through to ironSource before any availability callback has
        // arrived.
        if (rewardedAdLoadSuccess){
            IronSource.showRewardedVideo("DefaultRewardedVideo");
        }
    }


    /**
     * Nothing in this class clears this flag, so once a reward callback arrives it stays true for
     * the life of the object.
     */
    public boolean isRewardGained(){
        return rewardedGained;
    }

    public boolean getInterstitialLoadStatus(){
        return interstitialLoadSuccess;
    }

    public boolean getRewardedLoadStatus() {
        return rewardedAdLoadSuccess;
    }

    public String getProvider(){
        return provider;
    }

    public void isInitializeRewardedAd() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // Follows ironSource's availability reports, either way.
                rewardedAdLoadSuccess = available;
            }
            @Override
            public void onRewardedVideoAdStarted() {
            }
            @Override
            public void onRewardedVideoAdEnded() {
            }
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                rewardedGained = true;
            }
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d("rew",ironSourceError.toString());
            }
            @Override
            public void onRewardedVideoAdOpened() {
            }
            @Override
            public void onRewardedVideoAdClosed() {
            }
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
        // Lets ironSource react to connectivity changes.
        IronSource.shouldTrackNetworkState(context, true);
    }

    private void fbInterstitialAd() {
        // The previous ad object is destroyed before it is replaced, so only one is held at a
        // time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from preferences and falls back to the default id when none is
        // stored.
        interstitialAd = new InterstitialAd(context,
                sharedPreferences.getString(AdsUtils.FB_INTERSTITIAL_ID,AdsUtils.DEFAULT_FB_INTERSTITIAL_ID));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("Ads",adError.toString());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Only a successful load sets the flag; onError just logs, leaving it false.
                interstitialLoadSuccess = true;
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
    private void ironSourceInterstitialAd() {
        IronSource.loadInterstitial();
        // This registration replaces any listener set by an earlier load, and it is the only code
        // that sets the flag for ironSource.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                interstitialLoadSuccess = true;
            }
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            }
            @Override
            public void onInterstitialAdOpened() {

            }
            @Override
            public void onInterstitialAdClosed() {

            }
            @Override
            public void onInterstitialAdShowSucceeded() {

            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d("is",ironSourceError.toString());
            }
            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }
}
