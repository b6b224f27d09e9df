/*
 * Adds nothing to AdMobNativeFullScreen; its constructor is Android's XML-inflation form.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdMobNativeOnResume2 extends AdMobNativeFullScreen {

    public AdMobNativeOnResume2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
