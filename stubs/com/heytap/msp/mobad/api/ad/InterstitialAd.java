/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here. Interstitials are
 * served through the native center ad, so this one only answers its listener.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IInterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdReady();
            }
        });
    }

    public void showAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
