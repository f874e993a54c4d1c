/*
 * Stand-in for the crash-reporting framework: there is nothing to report to here, so starting it
 * does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
