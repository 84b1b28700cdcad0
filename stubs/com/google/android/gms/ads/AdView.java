// Stand-in for the ad service's banner, which is not served here: it fetches no ad and shows a
// plain grey placeholder in the banner's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The real AdView is a ViewGroup, but this one is a TextView.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF9E9E9E);
        setTextColor(0xFF000000);
        setText("Ad");
    }

    public void loadAd (AdRequest request) {}
}
