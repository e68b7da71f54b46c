/*
 * Application base that leaves the ad unit ids, the display name and the package name to each
 * subclass, and reuses the AdMob app id as the app key.
 */
package com.ixnemex.framwork.base;

import android.app.Application;

/**
 * base application: the app supplies its ad ids, name and package.
 */
public abstract class BaseApplication extends Application {

  public abstract String getAdmobAppId();

  public abstract String getAdmobBannerId();

  public abstract String getAdmobInterstitialId();

  public abstract String getAppName();

  public abstract String getAppPackageName();

  /**
   * The application key is its AdMob app id.
   */
  public String getAppKey() {

    return getAdmobAppId();
  }
}
