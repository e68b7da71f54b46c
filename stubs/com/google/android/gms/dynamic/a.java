/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.dynamic;

/**
 * Wraps an object to hand it to the ads client.
 */
public final class a {
    private final Object wrapped;

    private a(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static a a(Object wrapped) {
        return new a(wrapped);
    }
}
