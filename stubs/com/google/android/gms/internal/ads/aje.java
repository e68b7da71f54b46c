/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a plain local
 * replacement so the app's ad calls run. No network; nothing is fetched or shown.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The Mobile Ads settings client: it records its set-up and the app id.
 */
public class aje {
    public String appId;

    /** Gives the client that the creator holds. */
    public static aje a(Context context, boolean flag, ajj creator) {
        return creator.client;
    }

    /** Starts the client; nothing to start here. */
    public void zza() throws RemoteException {
    }

    public void zza(String appId, IObjectWrapper listener) throws RemoteException {
        this.appId = appId;
    }
}
