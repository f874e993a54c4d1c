/*
 * Stand-in for the mobile ads service, which can't be had here: no ad service is reached and
 * nothing is initialised.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
