/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errMsg);

    void onAdClick(long position);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errMsg);

    void onVideoPlayClose(long position);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... objects);
}
