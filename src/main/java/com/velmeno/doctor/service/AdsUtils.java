/*
 * Holds the preference keys and fallback values that AdsManager reads. All values are strings, so
 * flags such as "true" are compared as text.
 */
package com.velmeno.doctor.service;

public class AdsUtils {
    public static final String DEFAULT_SHOW_ADS = "true";
    public static final String DEFAULT_PROVIDER = "FB";
    public static final String DEFAULT_IS_APP_ID = "YOUR_IRONSOURCE_APP_KEY";
    public static final String DEFAULT_FB_INTERSTITIAL_ID = "PLAYABLE#YOUR_FB_PLACEMENT_ID";
    public static final String DEFAULT_IS_REWARDED_AD_ACTIVE = "false";

    public static final String SHOW_ADS = "SHOW_ADS";
    public static final String PROVIDER = "FB";
    public static final String IS_APP_ID = "IS_APP_ID";
    public static final String FB_INTERSTITIAL_ID = "INTERSTITIAL_ID";
    public static final String IS_REWARDED_AD_ACTIVE = "false";
}
