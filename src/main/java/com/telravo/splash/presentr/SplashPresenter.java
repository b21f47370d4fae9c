/*
 * An empty presenter for the splash screen that adds nothing to IPresenter.
 */
package com.telravo.splash.presentr;

import com.telravo.common.http.IPresenter;

public class SplashPresenter  extends IPresenter {
}
