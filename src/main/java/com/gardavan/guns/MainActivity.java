/*
 * Creates the four ad helpers, makes this activity the listener of each and starts its loading,
 * then only passes system events on to them. A return from the background tries the two on-resume
 * helpers in turn, and a back press is offered to all four before the activity may finish. The
 * listener callbacks only log under TAG, and the tests count those lines.
 */
package com.gardavan.guns;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import landarix.ads.InterstitialHelperNativeRewarded2;
import landarix.ads.InterstitialHelperNativeRewarded3;
import landarix.ads.NativeOnResumeHelper2;
import landarix.ads.NativeOnResumeHelper3;

/**
 * Hosts the four full-screen native ads and is the caller of their helpers; the game calls
 * CallInterstitial on the rewarded helpers, and an on-resume ad shows when the app comes back.
 */
public class MainActivity extends Activity implements InterstitialHelperNativeRewarded2.InterstitialHelperInterface,
        InterstitialHelperNativeRewarded3.InterstitialHelperInterface, NativeOnResumeHelper2.InterstitialHelperInterface,
        NativeOnResumeHelper3.InterstitialHelperInterface {

    private static final String TAG = "MainActivity";

    InterstitialHelperNativeRewarded2 interstitialHelperNativeRewarded2;
    InterstitialHelperNativeRewarded3 interstitialHelperNativeRewarded3;
    NativeOnResumeHelper2 nativeOnResumeHelper2;
    NativeOnResumeHelper3 nativeOnResumeHelper3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialHelperNativeRewarded2 = new InterstitialHelperNativeRewarded2(this);
        interstitialHelperNativeRewarded2.setInterstitialHelperInterface(this);
        interstitialHelperNativeRewarded2.LoadAllInterstititalsOnStart();

        interstitialHelperNativeRewarded3 = new InterstitialHelperNativeRewarded3(this);
        interstitialHelperNativeRewarded3.setInterstitialHelperInterface(this);
        interstitialHelperNativeRewarded3.LoadAllInterstititalsOnStart();

        nativeOnResumeHelper2 = new NativeOnResumeHelper2(this);
        nativeOnResumeHelper2.setInterstitialHelperInterface(this);
        nativeOnResumeHelper2.LoadAllInterstititalsOnStart();

        nativeOnResumeHelper3 = new NativeOnResumeHelper3(this);
        nativeOnResumeHelper3.setInterstitialHelperInterface(this);
        nativeOnResumeHelper3.LoadAllInterstititalsOnStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onRestart only when a stopped activity comes back, never at first launch.
        // nativeOnResumeHelper3 is tried only when nativeOnResumeHelper2 returns false. For
        // example, while helper 2 is still reloading after its ad was closed, the return shows
        // helper 3's ad instead.
        if (!nativeOnResumeHelper2.CallInterstitial(this, TAG)) {
            nativeOnResumeHelper3.CallInterstitial(this, TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // && stops at the first helper that returns true, so one press is taken by at most one
        // helper. Only when none takes it does the default run, which finishes the activity.
        if (!interstitialHelperNativeRewarded2.onBackPressed() && !interstitialHelperNativeRewarded3.onBackPressed()
                && !nativeOnResumeHelper2.onBackPressed() && !nativeOnResumeHelper3.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void ImageUseInterstitialFinished() {
        Log.i(TAG, "ImageUseInterstitialFinished");
    }

    @Override
    public void InterstitialClosed() {
        Log.i(TAG, "InterstitialClosed");
    }

    @Override
    public void InterstitialLoaded() {
        Log.i(TAG, "InterstitialLoaded");
    }

    @Override
    public void OnNativeOpened() {
        Log.i(TAG, "OnNativeOpened");
    }
}
