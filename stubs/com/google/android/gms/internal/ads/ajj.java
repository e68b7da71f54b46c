/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Creates the settings client for a context.
 */
public final class ajj {
    final aje client;

    public ajj(aje client, Context context) {
        this.client = client;
    }
}
