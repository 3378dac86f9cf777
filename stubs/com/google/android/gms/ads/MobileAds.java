/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. It never
 * fills: no ad loads, isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
