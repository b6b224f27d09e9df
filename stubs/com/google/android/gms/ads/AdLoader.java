/*
 * Stand-in for Google Mobile Ads' AdLoader: the ad service is not rebuilt here. It answers on the
 * main thread some time after loadAd returns, as a network answer would: a unit id of AdMob's form
 * gets one native ad for that unit, any other id fails as an invalid request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private static final long ANSWER_MILLIS = 500;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        // The AdRequest is ignored and nothing is sent, unlike the real loader.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (builder.adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
                builder.onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd(builder.adUnitId, builder.adListener));
            } else {
                builder.adListener.onAdFailedToLoad(new LoadAdError("Invalid request: no ad unit " + builder.adUnitId));
            }
        }, ANSWER_MILLIS);
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        /**
         * The context goes unused, unlike in the real builder.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
