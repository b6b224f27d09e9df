/*
 * Adds nothing to AdMobNativeFullScreen; its constructor is Android's XML-inflation form.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdMobNativeOnResume3 extends AdMobNativeFullScreen {

    public AdMobNativeOnResume3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
