/*
 * Bridges the game library's IAdApi calls to the ad SDK. adApiInitAdApp initialises the SDK with
 * the app id, and adApiInitAd builds one wrapper per ad kind for the given activity. Later calls
 * are routed by AdsType: Inter and Native are both served by the native center ad, Banner is shown
 * through the native banner wrapper, and Vedio goes through the reward video wrapper. The
 * activity, banner holder and native banner are static so that the listener classes and
 * postRemoveBanner can reach them. adApiInitAd has to run before any load or show call and before
 * the non-banner can-show checks, because those calls use the wrappers it creates.
 */
package oppo.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.api.income.BannerHolder;

import oppo.OppoApi;
import oppo.income.nativeads.NativeBannerWrapper;
import oppo.income.nativeads.NativeCenterAds;

public class AdImp implements IAdApi {
    public static final String Tag = "oppo_ads_imp";
    private BannerAd mBannerAd;
    private static BannerHolder mHolder;

    private static Activity mActivity;
    private InterWrapper mInterstitialAd;
    private VedioAdWrapper mRewardVideoAd;
    private NativeCenterAds mNativeCenter;


    /**
     * Static so NativeListener can toggle this view when the center ad shows or closes. It stays
     * null until adApiInitAd runs.
     */
    public static NativeBannerWrapper mNativeBanner;

    /**
     * Read by the Banner case of adApiCanShowAds, and starts out true.
     */
    public static boolean canShowBanner = true;

    @Override
    public void adApiInitAdApp(Application app) {
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        MobAdManager.getInstance().init(app, OppoApi.appid, initParams);
    }

    @Override
    public void adApiInitAd(Activity context, int bannerPosition, boolean spTrack) {
        mActivity = context;
        mInterstitialAd = new InterWrapper(mActivity, OppoApi.ads_inter_pos_id);
        mRewardVideoAd = new VedioAdWrapper(mActivity, OppoApi.ads_vedio_pos_id);
        mHolder = new BannerHolder(mActivity, false);
        mNativeBanner = new NativeBannerWrapper(mActivity, OppoApi.ads_native_banner_pos_id, new BannerListener());
        mNativeCenter = new NativeCenterAds(mActivity, OppoApi.ads_native_center_pos_id, new NativeListener());
    }

    @Override
    public boolean adApiCanShowAds(AdsType type) {
        Log.e(Tag, "adApiCanShowAds type " + type);
        // Banner readiness comes from the flag alone, not from any loaded ad. Any type without a
        // case answers false.
        switch (type) {
            case Banner:
                return canShowBanner;
            // interstitials are served through the native center ad
            case Inter:
            case Native:
                return mNativeCenter.isReady();
            case Vedio:
                return mRewardVideoAd.isReady();
            default:
                return false;
        }
    }

    @Override
    public void adApiLoadAds(AdsType type) {
        Log.e(Tag, "adApiLoadAds type " + type);
        switch (type) {
            case Inter:
            case Native:
                // Skips the request when a native center ad is already loaded, so repeated load
                // calls don't start another fetch. Banner and other types have no case here and
                // load nothing.
                if (!mNativeCenter.isReady()) {
                    mNativeCenter.loadAds();
                }
                break;
            case Vedio:
                mRewardVideoAd.loadVedio();
                break;
        }
    }

    @Override
    public void adApiShowAds(AdsType type) {
        Log.e(Tag, "adApiShowAds type " + type);
        switch (type) {
            case Banner:
                mNativeBanner.showBanner();
                break;
            case Inter:
            case Native:
                mNativeCenter.showAds();
                break;
            case Vedio:
                mRewardVideoAd.showVedio();
                break;
        }
    }

    @Override
    public boolean adApiBackPressed() {
        return false;
    }

    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
        // Each wrapper is null-checked because this can run before adApiInitAd has created them.
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (mNativeCenter != null) {
            mNativeCenter.destroyAds();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    public static void postRemoveBanner() {
        if (mActivity != null) {
            // Switches to the UI thread because the banner holder works on views, and does nothing
            // when no activity has been set yet. mHolder is read inside the runnable, so it sees
            // whichever holder is current when the task runs.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mHolder != null) {
                        mHolder.hideBanner();
                    }
                }
            });
        }
    }

    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        // Center requests are not shown directly here. They are handed to GameApi.postShowInter.
        GameApi.postShowInter();
    }

    @Override
    public boolean adApiRateShowAd(int gems) {
        return GameApi.defaultRateShowAd(gems);
    }

    @Override
    public void adApiOnPause(Activity activity) {

    }

    @Override
    public void adApiOnResume(Activity activity) {

    }
}
