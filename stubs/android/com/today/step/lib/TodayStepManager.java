/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib): starts and binds the step service.
 * Only the members the app calls.
 */
package com.today.step.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class TodayStepManager {

    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }

    public static boolean bindService(Activity activity, ServiceConnection connection) {
        return activity.bindService(new Intent(activity, TodayStepService.class), connection, Context.BIND_AUTO_CREATE);
    }
}
