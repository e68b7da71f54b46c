/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.internal.ads;

/**
 * Gives a new settings client.
 */
public final class ajo {
    public static aje b() {
        return new aje();
    }
}
