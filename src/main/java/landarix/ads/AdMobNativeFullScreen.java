/*
 * Loads one native ad through AdLoader, writes its texts into an inflated NativeAdView and reports
 * each step to a single listener. LoadNativeAd returns at once, and the ad or the failure comes
 * later through the loader's callbacks. Showing and closing only change visibility, closing also
 * destroys the ad, and both notify the listener. The listener must be set before any of these
 * calls, since none checks it for null.
 */
package landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardavan.guns.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A full-screen native ad in the host layout: hidden until shown, covering the activity when shown.
 * Holds at most one loaded ad, dropped on close so that the next show needs a fresh load.
 */
public class AdMobNativeFullScreen extends FrameLayout {

    public interface AdMobNativeFullScreenInterface {

        void onInterstitialFailedToLoad();

        void onInterstitialLoaded();

        void onInterstitalShown();

        void onInterstitialClosed();

        void OnNativeOpened();
    }

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;

    /**
     * Null means there is nothing to show. It is set only by a successful load and cleared only by
     * a close.
     */
    NativeAd nativeAd;

    final NativeAdView nativeAdView;
    final TextView headline;
    final TextView body;
    final TextView callToAction;

    public AdMobNativeFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's root must be a NativeAdView or the cast throws. Inflating without attaching
        // and then calling addView puts it into this frame exactly once.
        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_full_screen, this, false);
        addView(nativeAdView);
        headline = nativeAdView.findViewById(R.id.ad_headline);
        body = nativeAdView.findViewById(R.id.ad_body);
        callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(callToAction);
        // The close button takes the same path as a close from code, so the listener hears
        // onInterstitialClosed either way.
        nativeAdView.findViewById(R.id.ad_close).setOnClickListener(view -> CloseInterstititial());
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // The ad is stored before the listener hears of it, so isNativeAdLoaded is
                    // already true inside onInterstitialLoaded.
                    nativeAd = ad;
                    headline.setText(ad.getHeadline());
                    body.setText(ad.getBody());
                    callToAction.setText(ad.getCallToAction());
                    nativeAdView.setNativeAd(ad);
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.w("AdMobNativeFullScreen", loadAdError.getMessage());
                        // A failure leaves any ad already held in place.
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * This does not check isNativeAdLoaded, so callers decide whether there is an ad to show.
     */
    public void ShowInterstitial() {
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial() {
        // The view is hidden and emptied before the listener is told, so inside
        // onInterstitialClosed both isVisible and isNativeAdLoaded are false and a fresh load can
        // start. A second close only hides the view and notifies again.
        setVisibility(GONE);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }
}
