/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.internal.ads;

/**
 * The Mobile Ads settings manager: one per process, guarded by the lock a; b is its settings
 * client, null until the first set-up.
 */
public final class ala {
    public static final Object a = new Object();
    private static ala instance;
    public aje b;

    public static ala a() {
        synchronized (a) {
            if (instance == null) {
                instance = new ala();
            }
            return instance;
        }
    }
}
