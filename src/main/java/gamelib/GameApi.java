package gamelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.umeng.analytics.MobclickAgent;

import gamelib.api.AdsType;
import gamelib.api.Channel;
import gamelib.api.IAdApi;
import gamelib.api.ISdkApi;
import gamelib.util.OtherADS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hub between the game, the channel's sdk api and its ad api. The post methods run on the main
 * looper and can be called from any thread.
 */
public class GameApi {
    private static final String Tag = "GameApi";
    /**
     * Time between two center ads: after the main activity is created and after each close.
     */
    public static final long CENTER_ADS_INTERVAL = 60000;
    /**
     * The least time between two ads that defaultRateShowAd lets through.
     */
    public static final long RATE_SHOW_INTERVAL = 30000;
    private static final int REQUEST_PERMISSIONS_CODE = 101;

    /**
     * What the game hands in with a purchase or a reward video.
     */
    public interface ResultCallback {
        /**
         * A purchase gives the item id; a failed video gives its message, or null.
         */
        void onResult(boolean success, String result);
    }

    private static ISdkApi mSdkApi;
    private static IAdApi mAdApi;
    private static Channel mChannel;
    private static Class<? extends Activity> mMainActivity;
    private static Handler mHandler;
    private static ResultCallback mPayCallback;
    private static ResultCallback mRewardCallback;
    private static long mLastRateShow = -RATE_SHOW_INTERVAL;

    private static final Runnable mShowCenter = new Runnable() {
        @Override
        public void run() {
            mAdApi.adApiShowCenter();
        }
    };

    public static <T extends ISdkApi & IAdApi> void initLib(Application app, T api, Channel channel,
                                                          Class<? extends Activity> mainActivity) {
        mSdkApi = api;
        mAdApi = api;
        mChannel = channel;
        mMainActivity = mainActivity;
        mHandler = new Handler(Looper.getMainLooper());
        mAdApi.adApiInitAdApp(app);
    }

    public static Class<? extends Activity> getMainActivityClass() {
        return mMainActivity;
    }

    public static void onActivityCreate(Activity activity) {
        mAdApi.adApiInitAd(activity, Gravity.BOTTOM, false);
        List<String> missing = new ArrayList<>();
        for (String permission : GameConfig.permissiongs) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        }
        postLoadAds(AdsType.Inter, 0);
        postLoadAds(AdsType.Vedio, 0);
        postShowBannerWithTimeMillis(0);
        postShowCenterAdsInterval();
    }

    public static void onResume(Activity activity) {
        mAdApi.adApiOnResume(activity);
    }

    public static void onPause(Activity activity) {
        mAdApi.adApiOnPause(activity);
    }

    public static void onDestroy(Activity activity) {
        mHandler.removeCallbacksAndMessages(null);
        mAdApi.adApiDestroyAd();
    }

    /**
     * The back key goes to an ad first, then to the channel's exit.
     */
    public static boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return mAdApi.adApiBackPressed() || mSdkApi.sdkApiOnGameExit();
    }

    /**
     * Shows the interstitial when one is ready, else asks for one.
     */
    public static void postShowInter() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdApi.adApiCanShowAds(AdsType.Inter)) {
                    mAdApi.adApiShowAds(AdsType.Inter);
                } else {
                    mAdApi.adApiLoadAds(AdsType.Inter);
                }
            }
        });
    }

    public static void postLoadAds(final AdsType type, long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdApi.adApiLoadAds(type);
            }
        }, delayMillis);
    }

    public static void postShowBannerWithTimeMillis(long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdApi.adApiCanShowAds(AdsType.Banner)) {
                    mAdApi.adApiShowAds(AdsType.Banner);
                }
            }
        }, delayMillis);
    }

    /**
     * Schedules the next center ad CENTER_ADS_INTERVAL from now, in place of any scheduled before.
     */
    public static void postShowCenterAdsInterval() {
        mHandler.removeCallbacks(mShowCenter);
        mHandler.postDelayed(mShowCenter, CENTER_ADS_INTERVAL);
    }

    public static boolean rateShowAds(int adPoint) {
        return mAdApi.adApiRateShowAd(adPoint);
    }

    /**
     * A positive ad point lets an ad through when none did in the last RATE_SHOW_INTERVAL.
     */
    public static boolean defaultRateShowAd(int adPoint) {
        long now = SystemClock.elapsedRealtime();
        if (adPoint <= 0 || now - mLastRateShow < RATE_SHOW_INTERVAL) {
            return false;
        }
        mLastRateShow = now;
        return true;
    }

    /**
     * Not 0 when a center ad's whole panel takes clicks.
     */
    public static int getAdsCtr() {
        return OtherADS.proAdSwitch ? 1 : 0;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void onEvent2(Context context, String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put("channel", String.valueOf(mChannel));
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * The game buys an item; the callback hears of it only when it is paid.
     */
    public static void doPay(String itemId, ResultCallback callback) {
        mPayCallback = callback;
        mSdkApi.sdkApiDoPay(Tag, itemId);
    }

    public static void onPaySuccess(String itemId) {
        Log.e(Tag, "onPaySuccess " + itemId);
        if (mPayCallback != null) {
            mPayCallback.onResult(true, itemId);
        }
    }

    /**
     * The game asks for a reward video; the callback hears once, of the reward or of the failure.
     */
    public static void showRewardVideo(ResultCallback callback) {
        mRewardCallback = callback;
        if (mAdApi.adApiCanShowAds(AdsType.Vedio)) {
            mAdApi.adApiShowAds(AdsType.Vedio);
        } else {
            onRewardAdsFailed(null);
        }
    }

    public static void onRewardAdsSuccess() {
        deliverReward(true, null);
    }

    public static void onRewardAdsFailed(String msg) {
        deliverReward(false, msg);
    }

    private static void deliverReward(boolean success, String msg) {
        ResultCallback callback = mRewardCallback;
        mRewardCallback = null;
        if (callback != null) {
            callback.onResult(success, msg);
        }
    }
}
