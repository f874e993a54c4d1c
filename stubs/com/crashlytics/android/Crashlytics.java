/*
 * Stand-in for the crash-reporting kit handed to Fabric.with; it holds nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
