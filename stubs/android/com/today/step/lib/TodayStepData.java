/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib): one stored step count of a day.
 */
package com.today.step.lib;

public class TodayStepData {
    private final long step;

    TodayStepData(long step) {
        this.step = step;
    }

    public long getStep() {
        return step;
    }
}
