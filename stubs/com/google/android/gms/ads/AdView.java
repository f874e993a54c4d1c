/*
 * Stand-in for the banner ad view. With no ad service here, loadAd never loads an ad, so the
 * listener is never called and the view keeps the visibility its layout gives it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Releases the banner. This stand-in never loads one and keeps no listener, so nothing is held.
     */
    public void destroy() {
    }
}
