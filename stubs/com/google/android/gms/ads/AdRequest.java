/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing here.
 */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
