/*
 * Stand-in for the ad service's listener. With no ad service here, no ad ever loads, so nothing
 * calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
