/*
 * Builds MainActivity under Robolectric and drives its four helpers through loading, showing,
 * closing and clicking, then checks the views' visibility and the lines MainActivity logs. The
 * helpers are reached by reflection on method names, and each is paired by index with its view in
 * VIEW_IDS. Ad answers from the stub AdLoader wait on the main looper until idle runs them, so a
 * test can see the state both before and after a load.
 */
package com.gardavan.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import landarix.ads.AdMobNativeOnResume2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the four ad helpers, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index i names the view of the i-th helper in helpers(), so the two orders must stay the
     * same.
     */
    private static final int[] VIEW_IDS = {R.id.native_interstitial_rewarded2, R.id.native_interstitial_rewarded3,
            R.id.native_on_resume2, R.id.native_on_resume3};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Object[] helpers() {
        return new Object[] {activity.interstitialHelperNativeRewarded2, activity.interstitialHelperNativeRewarded3,
                activity.nativeOnResumeHelper2, activity.nativeOnResumeHelper3};
    }

    /** Calls a method without arguments that the four helpers share by name. */
    private static Object call(Object helper, String method) throws Exception {
        // getMethod finds public methods only. A missing method throws NoSuchMethodException, and
        // an exception inside the helper comes back wrapped in InvocationTargetException.
        return helper.getClass().getMethod(method).invoke(helper);
    }

    private boolean show(Object helper) throws Exception {
        return (Boolean) helper.getClass().getMethod("CallInterstitial", Activity.class, String.class)
                .invoke(helper, activity, "Game");
    }

    /** Lets the ad service's answers arrive. */
    private static void idle() {
        // The stub answers 500 ms after each load. runToEndOfTasks also runs delayed tasks, moving
        // the clock forward.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void loadsAllFourOnStart() throws Exception {
        for (Object helper : helpers()) {
            // Right after setup no answer has run yet, so every helper is still loading.
            assertTrue((Boolean) call(helper, "isLoading"));
        }
        idle();
        for (Object helper : helpers()) {
            assertFalse((Boolean) call(helper, "isLoading"));
        }
        assertEquals(4, logged("MainActivity", "InterstitialLoaded"));
    }

    @Test
    public void showsOnlyALoadedAdFullScreen() throws Exception {
        for (Object helper : helpers()) {
            // No ad has arrived yet, so every show fails.
            assertFalse(show(helper));
        }
        idle();
        for (int i = 0; i < VIEW_IDS.length; i++) {
            View view = activity.findViewById(VIEW_IDS[i]);
            assertEquals(View.GONE, view.getVisibility());
            assertTrue(show(helpers()[i]));
            assertEquals(View.VISIBLE, view.getVisibility());
            String headline = ((TextView) view.findViewById(R.id.ad_headline)).getText().toString();
            // The stub's headline contains the unit id, so this checks which unit helper i loaded.
            assertTrue(headline, headline.contains("ca-app-pub-0000000000000000/000000000" + i));
            assertFalse(((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString().isEmpty());
        }
    }

    @Test
    public void closesOnBackTheCloseButtonAndCloseNativeAdmobThenLoadsAFreshAd() throws Exception {
        for (Object helper : helpers()) {
            assertFalse((Boolean) call(helper, "onBackPressed"));
        }
        idle();
        for (int i = 0; i < VIEW_IDS.length; i++) {
            Object helper = helpers()[i];
            View view = activity.findViewById(VIEW_IDS[i]);

            assertTrue(show(helper));
            activity.onBackPressed();
            assertEquals(View.GONE, view.getVisibility());
            assertFalse(activity.isFinishing());
            assertFalse((Boolean) call(helper, "onBackPressed"));

            // The close dropped the ad and a reload is pending, so showing fails until idle lets
            // that reload arrive.
            assertFalse(show(helper));
            assertTrue((Boolean) call(helper, "isLoading"));
            idle();
            assertTrue(show(helper));
            view.findViewById(R.id.ad_close).performClick();
            assertEquals(View.GONE, view.getVisibility());

            assertFalse(show(helper));
            idle();
            assertTrue(show(helper));
            call(helper, "closeNativeAdmob");
            assertEquals(View.GONE, view.getVisibility());
        }
        // Back, the close button and closeNativeAdmob for each of the four helpers give 3 × 4 = 12
        // closes.
        assertEquals(12, logged("MainActivity", "InterstitialClosed"));
        // No ad is visible, so no helper takes the press and the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnCallToActionReachesTheCaller() throws Exception {
        idle();
        for (int i = 0; i < VIEW_IDS.length; i++) {
            assertTrue(show(helpers()[i]));
            // The tap reaches the stub NativeAdView's handler, then NativeAd.performClick and the
            // loader's onAdOpened, and through the helper it adds one OnNativeOpened line per
            // helper.
            activity.findViewById(VIEW_IDS[i]).findViewById(R.id.ad_call_to_action).performClick();
            assertEquals(i + 1, logged("MainActivity", "OnNativeOpened"));
        }
    }

    @Test
    public void showsAnOnResumeAdWhenComingBack() {
        idle();
        View onResume2 = activity.findViewById(R.id.native_on_resume2);
        View onResume3 = activity.findViewById(R.id.native_on_resume3);
        // Restarting calls onRestart. On-resume 2 has an ad, so it shows and on-resume 3 is not
        // tried.
        controller.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, onResume2.getVisibility());
        assertEquals(View.GONE, onResume3.getVisibility());

        activity.onBackPressed();
        // Back closed on-resume 2 and its reload has not run yet, so its CallInterstitial gives
        // false and on-resume 3 shows instead.
        controller.pause().stop().restart().resume();
        assertEquals(View.GONE, onResume2.getVisibility());
        assertEquals(View.VISIBLE, onResume3.getVisibility());
        assertTrue(activity.nativeOnResumeHelper2.isLoading());
    }

    @Test
    public void failedLoadEndsLoadingWithNoAd() {
        idle();
        AdMobNativeOnResume2 view = activity.findViewById(R.id.native_on_resume2);
        assertTrue(activity.nativeOnResumeHelper2.CallInterstitial(activity, "Game"));
        activity.onBackPressed();
        // This id does not match the stub's unit pattern, so the load fails through
        // onAdFailedToLoad.
        view.LoadNativeAd(activity, "not-an-ad-unit");
        idle();
        assertFalse(view.isNativeAdLoaded());
        assertFalse(activity.nativeOnResumeHelper2.isLoading());
        assertEquals(1, ShadowLog.getLogsForTag("!!!!!").size());
        assertEquals(4, logged("MainActivity", "InterstitialLoaded"));
    }
}
