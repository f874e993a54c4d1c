/*
 * Two stateless static helpers: a check for a live network connection, and a watermark painter
 * that returns a new bitmap.
 */
package com.garmetec.IndiaAtlas.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garmetec.IndiaAtlas.R;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null info, which counts as offline; MetroTest relies on this.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns a copy of the map with the app's name drawn in its bottom right corner, or null for
     * a null map.
     */
    public static Bitmap addWatermark(Bitmap map, Context context) {
        if (map == null) {
            return null;
        }
        // The copy leaves the caller's bitmap untouched and gives Canvas a mutable target,
        // whatever the source's config.
        Bitmap watermarked = map.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(watermarked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(128, 0, 0, 0));
        // Text size scales with width, so a 400-pixel map gets about 26.7-pixel text. RIGHT
        // alignment makes x the text's right end, 8 pixels in from the edge, with the baseline 8
        // pixels above the bottom.
        paint.setTextSize(watermarked.getWidth() / 15f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(context.getString(R.string.app_name), watermarked.getWidth() - 8, watermarked.getHeight() - 8, paint);
        return watermarked;
    }
}
