/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here. A load answers on the
 * main looper; a loaded video stays valid for NativeAd.AD_LIFETIME and plays for PLAY_MILLIS,
 * then rewards and closes.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    static final long PLAY_MILLIS = 15000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IRewardVideoAdListener mListener;
    private long mLoadedAt = -1;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadedAt = SystemClock.elapsedRealtime();
                mListener.onAdSuccess();
            }
        });
    }

    public void showAd() {
        final boolean valid = mLoadedAt >= 0 && SystemClock.elapsedRealtime() - mLoadedAt < NativeAd.AD_LIFETIME;
        mLoadedAt = -1;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    mListener.onVideoPlayError("no valid video loaded");
                    return;
                }
                mListener.onVideoPlayStart();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onReward();
                        mListener.onVideoPlayComplete();
                        mListener.onVideoPlayClose(PLAY_MILLIS);
                    }
                }, PLAY_MILLIS);
            }
        });
    }
}
