/*
 * Robolectric tests of the app's start and its storage-permission handling. Each test builds an
 * activity, lets Host answer Dexter's prompt and then moves the main looper's clock to check what
 * opens and when. The refusal test runs the same steps on SplashActivity and on MainActivity, both
 * BaseActivity subclasses. Every started activity is read from the shadow application's queue, and
 * each getNextStartedActivity call removes one, so the order of these calls matters.
 */
package com.zalneza.magic.funiaframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixnemex.framwork.base.BaseActivity;
import com.zalneza.magic.funiaframes.databinding.ShimmerLayoutBinding;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, a refused storage permission and the application key.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The README's start command runs this: the launcher, the storage grant, the home screen. */
    @Test
    public void launcherShowsSplashAsksForStorageAndOpensHomeOneSecondAfterTheGrant() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the manifest, not named, so the test follows whichever
        // activity is declared as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        // getBinding returns null for a view that was not inflated through data binding, and the
        // next line would then throw a NullPointerException.
        ShimmerLayoutBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(R.id.shimmer_view_container, binding.shimmerView.getId());

        // Setting up the splash screen has started DexterActivity; allowing grants storage and
        // delivers the result.
        Host.answerStoragePrompt(true);
        // Idling 999 ms and then 1 ms pins the delay: after 999 ms nothing has started (peek does
        // not consume), and after 1000 ms MainActivity has.
        shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity reached = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Storage was granted above and Host consumed the system's prompt intent, so
        // MainActivity's setup must leave the queue empty.
        assertNull("storage is granted: no new prompt", shadowOf(app).getNextStartedActivity());
        System.out.println("Reached " + reached.getClass().getSimpleName() + ", the home screen");
    }

    @Test
    public void refusedStorageShowsTheDialogWhereAllowAsksAgainAndCancelStays() {
        refuseThenAllowThenCancel(SplashActivity.class);
        refuseThenAllowThenCancel(MainActivity.class);
    }

    /**
     * Refuse, check the dialog's text and buttons, press Allow, refuse the repeated request, then
     * press Cancel.
     */
    private static void refuseThenAllowThenCancel(Class<? extends BaseActivity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Setup has made the activity start DexterActivity; refusing makes it show the AlertDialog
        // read below.
        Host.answerStoragePrompt(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We need storage permission to load and save picture!!",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Allow", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the new DexterActivity is started before Host looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Host.answerStoragePrompt(false);

        // The second refusal shows a new dialog, which getLatestAlertDialog now returns.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Five seconds of idling gives delayed tasks a chance to run; afterwards no activity may
        // have started and the screen must not be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appKeyIsTheAdmobAppId() {
        // Built without setup, so only the constructor has run; getString and getAppKey need no
        // more than that.
        BaseActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        assertEquals(splash.getString(R.string.admob_app_id), splash.getAppKey());
    }

    @Test
    @Config(application = Application.class)
    public void appKeyNeedsABaseApplication() {
        BaseActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        try {
            splash.getAppKey();
            fail("an Application that is no BaseApplication has no key");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
