/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. It never
 * fills: no ad loads, isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
