/*
 * Stand-in for Google Mobile Ads' NativeAdView: the ad service is not rebuilt here. A tap on the
 * call-to-action view opens the ad that was set.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the call-to-action gets a handler, while the real view also records impressions.
        callToActionView.setOnClickListener(view -> nativeAd.performClick(null));
    }
}
