/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * The ads log.
 */
public final class ks {
    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
