// Stand-in for the ad service's entry point, which is not served here: it starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize (Context context, String applicationCode) {}
}
