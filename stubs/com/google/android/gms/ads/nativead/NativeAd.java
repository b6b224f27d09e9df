/*
 * Stand-in for Google Mobile Ads' NativeAd: the ad service is not rebuilt here. Its text names the
 * unit it was loaded for; a click opens it through the loader's AdListener until it is destroyed.
 */
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String adUnitId;
    private AdListener adListener;

    /**
     * The real class is abstract.
     */
    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Test ad " + adUnitId;
    }

    public String getBody() {
        return "A native test ad served for the unit " + adUnitId + ".";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void performClick(Bundle clickData) {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    /**
     * This only detaches the listener, while the real destroy releases the ad's resources.
     */
    public void destroy() {
        adListener = null;
    }
}
