/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here. A load answers on the
 * main looper with one plain ad, without images, that stays valid for AD_LIFETIME.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAd {
    static final long AD_LIFETIME = 30 * 60 * 1000;
    private static final String Tag = "NativeAd";

    /**
     * Set by a test: the next load at a position id answers its error instead.
     */
    public static final Map<String, NativeAdError> nextErrors = new HashMap<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final INativeAdListener mListener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        // Errors come only from nextErrors, at most one per load, and each is taken out of the map
        // when the load starts, so the load after it succeeds again; the real SDK reports failures
        // from its ad request.
        final NativeAdError error = nextErrors.remove(mPosId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    mListener.onAdFailed(error);
                } else {
                    mListener.onAdSuccess(Collections.<INativeAdData>singletonList(new PlainAd()));
                }
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private class PlainAd implements INativeAdData {
        private final long loadedAt = SystemClock.elapsedRealtime();

        @Override
        public List<INativeAdFile> getIconFiles() {
            return Collections.emptyList();
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.emptyList();
        }

        @Override
        public INativeAdFile getLogoFile() {
            return null;
        }

        @Override
        public String getTitle() {
            return "广告 " + mPosId;
        }

        @Override
        public String getDesc() {
            return "广告位 " + mPosId + " 的原生广告";
        }

        @Override
        public String getClickBnText() {
            return "查看详情";
        }

        @Override
        public void onAdShow(View view) {
            Log.i(Tag, "show " + mPosId);
        }

        @Override
        public void onAdClick(View view) {
            Log.i(Tag, "click " + mPosId);
        }

        @Override
        public boolean isAdValid() {
            return SystemClock.elapsedRealtime() - loadedAt < AD_LIFETIME;
        }
    }
}
