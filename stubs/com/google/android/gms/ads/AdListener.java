/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.ads;

/**
 * Told of an interstitial's events.
 */
public abstract class AdListener {
    /** An ad has loaded. */
    public void b() {
    }
}
