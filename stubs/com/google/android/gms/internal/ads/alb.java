/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The settings manager's listener for a finished set-up; nothing listens here.
 */
public final class alb {
    public alb(ala manager, Context context) {
    }
}
