/*
 * Tests AdsManager under Robolectric against ad SDK classes that deliver loads and rewarded-video
 * availability as tasks posted to the main looper. Each test builds a fresh activity, writes
 * string settings into cleared default shared preferences and constructs AdsManager from them. It
 * then calls load or show, idles the main looper to run the posted callbacks, and checks the load
 * status, provider, reward flag or captured log output. Checking before and after idle() separates
 * what AdsManager does at once from what waits on the SDK's posted answer.
 */
package com.velmeno.doctor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /** An AdsManager as an Activity makes it, after the settings given as key, value pairs. */
    private static AdsManager adsManager(String... settings) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // clear() drops earlier values so only the given pairs apply; settings must come in pairs,
        // since an odd count makes settings[i + 1] throw ArrayIndexOutOfBoundsException.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit().clear();
        for (int i = 0; i < settings.length; i += 2) {
            editor.putString(settings[i], settings[i + 1]);
        }
        // commit() writes synchronously, so the values are in place when the AdsManager
        // constructor runs.
        editor.commit();
        return new AdsManager(activity, activity);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so far, which is where the SDK classes deliver
        // load and availability callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        // Matches a substring across every log line captured in the test, so an earlier message
        // containing the text also counts.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void loadsFacebookInterstitialByDefault() {
        AdsManager ads = adsManager();
        ads.loadInterstitialAd();
        // The load callback is still queued on the looper, so the status stays false until idle()
        // runs it.
        assertFalse(ads.getInterstitialLoadStatus());
        idle();
        assertTrue(ads.getInterstitialLoadStatus());
        assertEquals("fb", ads.getProvider());
    }

    @Test
    public void showsFacebookInterstitialOfSetPlacementOnlyAfterLoad() {
        AdsManager ads = adsManager(AdsUtils.FB_INTERSTITIAL_ID, "placement-7");
        ads.loadInterstitialAd();
        ads.showInterstitialAd();
        // This first show comes before the load completes, so InterstitialAd.show returns false
        // and logs nothing with the placement.
        assertFalse(logged("placement-7"));
        idle();
        ads.showInterstitialAd();
        assertTrue(logged("placement-7"));
    }

    @Test
    public void loadsNothingUnlessShowAdsIsTrueAndProviderKnown() {
        // The uppercase value TRUE and the provider admob each leave the load status false even
        // after the looper is idled.
        assertLoadsNothing(adsManager(AdsUtils.SHOW_ADS, "TRUE"));
        assertLoadsNothing(adsManager(AdsUtils.PROVIDER, "admob"));
    }

    private static void assertLoadsNothing(AdsManager ads) {
        ads.loadInterstitialAd();
        idle();
        assertFalse(ads.getInterstitialLoadStatus());
    }

    @Test
    public void loadsAndShowsIronSourceInterstitial() {
        AdsManager ads = adsManager(AdsUtils.PROVIDER, "IS");
        ads.loadInterstitialAd();
        idle();
        assertTrue(ads.getInterstitialLoadStatus());
        // The setting IS comes back from getProvider as lowercase is.
        assertEquals("is", ads.getProvider());
        ads.showInterstitialAd();
        // IronSource.showInterstitial logs this text only when an interstitial is ready, so the
        // earlier idle() is required.
        assertTrue(logged("interstitial shown"));
    }

    @Test
    public void showsAvailableRewardedVideoAndKeepsReward() {
        AdsManager ads = adsManager();
        ads.isInitializeRewardedAd();
        idle();
        assertTrue(ads.getRewardedLoadStatus());
        ads.showRewardedAd();
        assertTrue(ads.isRewardGained());
    }

    @Test
    public void rewardedShowBeforeAvailabilityIsTriedAndGainsNothing() {
        AdsManager ads = adsManager();
        ads.isInitializeRewardedAd();
        // No idle() runs before this show, so no video is available yet; the test requires only
        // some log under tag rew and no reward.
        ads.showRewardedAd();
        assertFalse(ShadowLog.getLogsForTag("rew").isEmpty());
        assertFalse(ads.isRewardGained());
    }
}
