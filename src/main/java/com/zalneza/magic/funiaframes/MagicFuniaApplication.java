/*
 * Supplies the ad settings and app identity that BaseApplication asks for: the three AdMob ids
 * come from string resources, and the app name and package are fixed strings.
 */
package com.zalneza.magic.funiaframes;

import com.ixnemex.framwork.base.BaseApplication;

public class MagicFuniaApplication extends BaseApplication {
    @Override
    public String getAdmobAppId() {
        return getString(R.string.admob_app_id);
    }

    @Override
    public String getAdmobBannerId() {
        return getString(R.string.admob_banner_id);
    }

    @Override
    public String getAdmobInterstitialId() {
        return getString(R.string.admob_interstitial_id);
    }

    @Override
    public String getAppName() {
        return "magicFuniaFrames";
    }

    @Override
    public String getAppPackageName() {
        return "com.zalneza.magic.funiaframes";
    }
}
