/*
 * Drives one native ad view placed in the host activity's layout: it loads an ad on request and
 * shows it once it is loaded. loadNativeFullScreenInterstitial fetches the view, hooks up a
 * listener and starts the request. The listener resets isLoading and passes load, close and open
 * events to the InterstitialHelperInterface. CallInterstitial shows a ready ad or reloads, and
 * onBackPressed hides the view when it is showing.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.gardavan.guns.R;

public class NativeOnResumeHelper2 {


    /**
     * Receives what the ad view reports: InterstitialLoaded after loading, InterstitialClosed on
     * close, and OnNativeOpened on open.
     */
    public interface InterstitialHelperInterface {



        void ImageUseInterstitialFinished();

        void InterstitialClosed();

        public void InterstitialLoaded();

        public void OnNativeOpened();



    }

    public Activity activityInstance = null;


    /**
     * Needs to be set before a load ends, because the listener dereferences it directly.
     */
    InterstitialHelperInterface interstitialHelperInterface;

    /**
     * Null until the first load fetches it by id; closeNativeAdmob relies on that having happened.
     */
    AdMobNativeOnResume2 adMobNativeOnResume2;

    /**
     * True between a request and its loaded or failed callback.
     */
    public boolean isLoading;

    public NativeOnResumeHelper2(Activity activityInstance) {
        this.activityInstance = activityInstance;
        isLoading = false;
    }
    public boolean isLoading() {
        return isLoading;
    }
    public void closeNativeAdmob()
    {
        adMobNativeOnResume2.CloseInterstititial();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();
    }




    /**
     * Shows the ad and returns true if one is loaded; otherwise it begins a new load and returns
     * false.
     */
    public boolean CallInterstitial(Activity activity, String ActivityName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        } else {

            return false;
        }
    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // Only the first load fetches the view and sets its listener; later loads reuse both.
            if (adMobNativeOnResume2 == null) {
                adMobNativeOnResume2 = activityInstance.findViewById(R.id.native_on_resume2);
                adMobNativeOnResume2.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                    isLoading=false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");

                        isLoading=false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");

                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();

                    }
                });

            }
            isLoading = true;

            adMobNativeOnResume2.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000002");
        }
    }



    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeOnResume2 != null && adMobNativeOnResume2.isNativeAdLoaded()) {
            adMobNativeOnResume2.ShowInterstitial();
            return true;

        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }

    /**
     * Returns true after closing a visible ad, so the caller can stop the back press there.
     */
    public boolean onBackPressed() {

        if (adMobNativeOnResume2 != null && adMobNativeOnResume2.isVisible()) {
            adMobNativeOnResume2.CloseInterstititial();
            return true;
        }

        return false;

    }


}
