/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here.
 */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener extends IBaseAdListener {
    void onAdDismissed();
}
