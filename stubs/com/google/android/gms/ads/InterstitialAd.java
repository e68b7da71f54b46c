/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * An interstitial: loadAd fills it at once, show() logs that it showed and uses it up.
 */
public final class InterstitialAd {
    /** a.a() says whether an ad is loaded and not yet shown. */
    public final State a = new State();
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK's InterstitialAd loads in the background and calls its listener later; this stub
     * marks the ad loaded and calls the listener before loadAd returns.
     */
    public void loadAd(AdRequest request) {
        a.loaded = true;
        Log.i("Ads", "Interstitial " + adUnitId + " loaded");
        if (adListener != null) {
            adListener.b();
        }
    }

    public void show() {
        a.loaded = false;
        Log.i("Ads", "Interstitial " + adUnitId + " shown");
    }

    public static final class State {
        private boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
