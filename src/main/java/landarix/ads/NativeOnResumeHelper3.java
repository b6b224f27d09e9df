/*
 * Controls another native ad view in the host activity's layout, loading an ad when asked and
 * showing it once it is available. loadNativeFullScreenInterstitial resolves the view on first
 * use, installs a listener and requests an ad. The listener clears isLoading and passes load,
 * close and open events to the InterstitialHelperInterface. CallInterstitial displays a loaded ad
 * or reloads, and onBackPressed closes the view while it is shown.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.gardavan.guns.R;

public class NativeOnResumeHelper3 {


    /**
     * Events relayed from the view: InterstitialLoaded when loading succeeds, InterstitialClosed
     * on close, and OnNativeOpened on open.
     */
    public interface InterstitialHelperInterface {



        void ImageUseInterstitialFinished();

        void InterstitialClosed();

        public void InterstitialLoaded();

        public void OnNativeOpened();



    }

    public Activity activityInstance = null;


    /**
     * Must be assigned before any load completes, because the listener calls it without checking.
     */
    InterstitialHelperInterface interstitialHelperInterface;

    /**
     * Stays null until the first load resolves it by id, so closeNativeAdmob requires a prior
     * load.
     */
    AdMobNativeOnResume3 adMobNativeOnResume3;

    /**
     * Set before each request and cleared by the success or failure callback.
     */
    public boolean isLoading;

    public NativeOnResumeHelper3(Activity activityInstance) {
        this.activityInstance = activityInstance;
        isLoading = false;
    }
    public boolean isLoading() {
        return isLoading;
    }
    public void closeNativeAdmob()
    {
        adMobNativeOnResume3.CloseInterstititial();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();
    }




    /**
     * Returns true only if a loaded ad was shown; otherwise it kicks off a reload and returns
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
            // The view lookup and listener setup run once; repeat loads request a new ad through
            // the same view.
            if (adMobNativeOnResume3 == null) {
                adMobNativeOnResume3 = activityInstance.findViewById(R.id.native_on_resume3);
                adMobNativeOnResume3.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume3.AdMobNativeFullScreenInterface() {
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

            adMobNativeOnResume3.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000003");
        }
    }



    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeOnResume3 != null && adMobNativeOnResume3.isNativeAdLoaded()) {
            adMobNativeOnResume3.ShowInterstitial();
            return true;

        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }

    /**
     * Closes the ad view and reports the back press as handled only when the view is visible.
     */
    public boolean onBackPressed() {

        if (adMobNativeOnResume3 != null && adMobNativeOnResume3.isVisible()) {
            adMobNativeOnResume3.CloseInterstititial();
            return true;
        }

        return false;

    }


}
