/*
 * Adds nothing to AdMobNativeFullScreen; its constructor is the form Android uses when inflating
 * XML.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdMobNativeInterstitialRewarded2 extends AdMobNativeFullScreen {

    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
