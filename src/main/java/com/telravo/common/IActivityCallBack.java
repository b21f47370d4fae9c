/*
 * Single-method callback with no arguments and no return value, so it signals only that it was
 * called.
 */
package com.telravo.common;

public interface IActivityCallBack  {
    void onCallback();
}
