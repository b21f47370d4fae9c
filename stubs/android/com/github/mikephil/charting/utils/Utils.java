/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the platform version. Only the members the app calls.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
