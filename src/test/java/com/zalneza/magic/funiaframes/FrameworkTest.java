/*
 * Checks the ad set-up shared by the home screen, the editor and the splash screen, the layout of
 * the celebrity frames screen, and that every binding class finds its own views. Ad behaviour is
 * observed only through log lines matched by logged and through the object at ala.a().b. The
 * timing checks depend on advancing the main looper by hand.
 */
package com.zalneza.magic.funiaframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ala;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.databinding.ArtFrameLayoutBinding;
import com.ixnemex.framwork.databinding.ArtRelativeLayoutBinding;
import com.ixnemex.framwork.databinding.EditBubbleBinding;
import com.ixnemex.framwork.databinding.HomeBottomNavBinding;
import com.ixnemex.framwork.databinding.MainTabsBinding;
import com.ixnemex.framwork.databinding.PhotoPickerBinding;
import com.ixnemex.framwork.databinding.RecentCreationsBinding;
import com.ixnemex.framwork.databinding.TitledRecyclerBinding;
import com.zalneza.magic.funiaframes.databinding.ShimmerLayoutBinding;
import com.zalneza.magic.funiaframes.databinding.UserFrameBinding;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads through the stand-in, the celebrity frames screen and the framework's view bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    private static boolean logged(String tag, String message) {
        // Looks only at entries logged under the given tag and needs an exact match on the whole
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeAndEditorSetUpAdsAndTheEditorShowsItsInterstitialTenSecondsAfterReady() throws Exception {
        Host.grantStorage();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String appId = home.getString(R.string.admob_app_id);
        String interstitial = "Interstitial " + home.getString(R.string.admob_interstitial_id);
        // The object held at ala.a().b must carry the app id from resources once the home screen
        // is up.
        assertEquals(appId, ala.a().b.appId);
        home.showInterstitialAd();
        // Asking for the interstitial right after start must log that it isn't loaded yet.
        assertTrue(logged("AD", "The interstitial wasn't loaded yet."));

        Object client = ala.a().b;
        Host.openEditor(640, 480);
        // Holding the first object and checking identity after the editor opens shows that the
        // second screen didn't set ads up again.
        assertSame("the set-up runs once per process", client, ala.a().b);
        assertTrue(logged("Ads", interstitial + " loaded"));
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS);
        assertFalse(logged("Ads", interstitial + " shown"));
        // Nine seconds show nothing and one more shows the interstitial, so it appears after more
        // than nine and at most ten seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(logged("Ads", interstitial + " shown"));

        // mInterstitialAd is private to BaseActivity, so reflection reads it. getDeclaredField
        // looks only in that class, and renaming the field there fails this test with
        // NoSuchFieldException.
        Field ad = BaseActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        assertNull("the splash has ads off", ad.get(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void celebrityFramesOpensWithItsLayout() {
        Activity celebrity = Robolectric.buildActivity(CelebrityFramesActivity.class).setup().get();
        ViewGroup content = (ViewGroup) celebrity.findViewById(android.R.id.content);
        // The content view must hold the screen's layout alone, with a FrameLayout root.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    /** Views and ids in pairs: each view must be the one with that id under the binding's root. */
    private static void assertBound(ViewDataBinding binding, Object... viewsAndIds) {
        View root = binding.getRoot();
        // The layout/<name>_0 tag that led DataBinderMapper to this binding must be cleared once
        // the views are bound.
        assertNull("the layout tag is cleared", root.getTag());
        // Steps by two: each view sits at an even index with its id just after it, so an
        // odd-length list throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < viewsAndIds.length; i += 2) {
            assertSame(root.findViewById((Integer) viewsAndIds[i + 1]), viewsAndIds[i]);
        }
    }

    @Test
    public void eachBindingBindsItsOwnLayoutsViews() {
        // An activity gives the inflater an activity Context. The binding type each call is
        // assigned to must match what DataBinderMapper builds for that layout id, or the
        // assignment throws ClassCastException.
        Activity context = Robolectric.buildActivity(CelebrityFramesActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);

        ShimmerLayoutBinding shimmer = DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
        assertBound(shimmer, shimmer.shimmerView, R.id.shimmer_view_container);
        UserFrameBinding user = DataBindingUtil.inflate(inflater, R.layout.activity_magic_funia, null, false);
        assertBound(user, user.userLayout, R.id.userLayout, user.userImage, R.id.userIv, user.bannerImage, R.id.bannerIv,
                user.btnLayout, R.id.btnLayout, user.hordingButton, R.id.btn_hording, user.saveButton, R.id.btn_save,
                user.shareButton, R.id.btn_share);
        ArtFrameLayoutBinding artFrame = DataBindingUtil.inflate(inflater, R.layout.art_frame_layout, null, false);
        assertBound(artFrame, artFrame.artImage, R.id.art);
        ArtRelativeLayoutBinding artRelative = DataBindingUtil.inflate(inflater, R.layout.art_relative_layout, null, false);
        assertBound(artRelative, artRelative.artImage, R.id.art);
        EditBubbleBinding bubble = DataBindingUtil.inflate(inflater, R.layout.edit_bubble, null, false);
        assertBound(bubble, bubble.editText, R.id.editText, bubble.remainingText, R.id.remaining,
                bubble.bubbleWidget, R.id.bubbleWidget, bubble.doneButton, R.id.btnDone);
        HomeBottomNavBinding home = DataBindingUtil.inflate(inflater, R.layout.home_bottom_nav, null, false);
        assertBound(home, home.rootView, R.id.root_view, home.userImage, R.id.userImage,
                home.stickerContainer, R.id.stickerContainer, home.bottomNav, R.id.bottom_nav);
        MainTabsBinding tabs = DataBindingUtil.inflate(inflater, R.layout.main_tabs, null, false);
        assertBound(tabs, tabs.appBar, R.id.appbar, tabs.toolbar, R.id.toolbar, tabs.tabLayout, R.id.tabLayout,
                tabs.viewPager, R.id.viewPager);
        // The root itself is the coordinatorLayout field, so it is checked by identity rather than
        // by id.
        assertSame(tabs.getRoot(), tabs.coordinatorLayout);
        RecentCreationsBinding recent = DataBindingUtil.inflate(inflater, R.layout.recent_creations, null, false);
        assertBound(recent, recent.recentCreationsWidget, R.id.recentCreationWidget);
        TitledRecyclerBinding titled = DataBindingUtil.inflate(inflater, R.layout.titled_recycler, null, false);
        assertBound(titled, titled.titleText, R.id.title, titled.recyclerView, R.id.recyclerview);
        // PhotoPickerBinding is created through its own static inflate, and its layout uses the
        // same title and recyclerview ids as titled_recycler.
        PhotoPickerBinding picker = PhotoPickerBinding.inflate(inflater, null);
        assertBound(picker, picker.titleText, R.id.title, picker.recyclerView, R.id.recyclerview);
    }
}
