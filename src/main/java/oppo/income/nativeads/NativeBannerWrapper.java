/*
 * Shows a native ad from the ad SDK as a banner laid over the activity's decor view. showBanner
 * marks the banner as wanted and either starts a load or shows a cached valid ad. onAdSuccess
 * keeps the first ad and shows it, while load failures post a Handler message that re-enters
 * realShowBanner 2 s later. The close button removes that message, clears isShowing and removes
 * the banner view. realShowBanner and showAd both check isShowing, so a load that finishes after
 * closing displays nothing.
 */
package oppo.income.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import gamelib.util.LayoutUtil;

import java.util.List;

import oppo.income.BannerListener;

//oppo banner ad
public class NativeBannerWrapper implements INativeAdListener, View.OnClickListener {

    private static final String Tag = "oppo_ads_banner";

    NativeAd mNativeAd;
    /**
     * First ad of the last non-empty load; null until onAdSuccess runs.
     */
    INativeAdData mNativeData;
    Activity mActivity;
    IBannerAdListener mListener;
    /**
     * Holds whatever inflate returned, which is the decor view, since inflate with a parent
     * attaches the layout and returns that parent.
     */
    View root;
    String mPosId;
    AQuery mQuery;
    LayoutInflater mInflater;
    // 这里设置一个变量 来判断是否在一个页面出现
    // 用来避免loading 的时候页面已经关闭了
    // 这个时候截断加载广告的逻辑
    private boolean isShowing = false;

    /**
     * The NativeAd gets this object as its listener, so load results arrive in onAdSuccess,
     * onAdFailed and onAdError below.
     */
    public NativeBannerWrapper(Activity activity, String posId, BannerListener adListener) {
        mActivity = activity;
        mNativeAd = new NativeAd(mActivity, posId, this);
        mPosId = posId;
        mInflater = LayoutInflater.from(mActivity);
        mListener = adListener;
        mQuery = new AQuery(mActivity);

        // The no-argument Handler binds to the constructing thread's Looper, so the constructor
        // must run on a thread that has one, normally the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Code_Reload_Ad_Data) {
                    realShowBanner();
                }
            }
        };
    }

    /**
     * Set by onAdSuccess and cleared by a failure or an empty list; isAdReady also requires valid
     * ad data.
     */
    private boolean isReady = false;

    /**
     * Calls made while a banner is pending or on screen are ignored; only closeAd clears the flag
     * again.
     */
    public void showBanner() {
        if (isShowing) {
            return;
        }

        isShowing = true;
        Log.e(Tag, "showBanner");
        realShowBanner();
    }

    /**
     * Shared by showBanner and the delayed retry; a retry that fires after closeAd stops here.
     */
    private void realShowBanner() {
        if (!isShowing) {
            return;
        }
        if (!isAdReady()) {
            mNativeAd.loadAd();
            Log.e(Tag, "mNativeAd.loadAd();");
        } else {
            showAd();
        }
    }

    //隐藏显示 oppo banner ad
    View container;

    /**
     * Only toggles visibility and keeps the view attached; before the first showAd the container
     * is null, so the call does nothing.
     */
    public void triggerView(final boolean hide) {
        if (container != null) {
            if (hide) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The pending retry is removed and isShowing cleared before the view goes, so neither a retry
     * nor an in-flight load can bring the banner back.
     */
    private void closeAd() {
        mHandler.removeMessages(Code_Reload_Ad_Data);
        mListener.onAdClose();
        isShowing = false;
        // Because root is the decor view, this lookup finds the inflated banner layout itself,
        // which is then detached.
        root = root.findViewById(LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_root"));
        LayoutUtil.getDecorView(mActivity).removeView(root);
    }


    private void showAd() {
        if (!isShowing || !isAdReady()) {
            return;
        }

        int layoutId = LayoutUtil.getLayoutResourceId(mActivity, "oppo_nateive_banner_layout");
        // Each call adds another copy of the layout to the decor view.
        root = mInflater.inflate(layoutId, LayoutUtil.getDecorView(mActivity));
        container = root.findViewById(LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_container"));
        // Only the first icon file is shown, and only if the list is non-empty.
        if (mNativeData.getIconFiles() != null && mNativeData.getIconFiles().size() > 0) {
            int iconId = LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_img_2_iv");
            INativeAdFile adFile = mNativeData.getIconFiles().get(0);
            // AQuery loads the image with memory caching off and file caching on.
            mQuery.id(iconId).image(adFile.getUrl(), false, true);
        }

        if (mNativeData.getLogoFile() != null) {
            int iconId = LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_logo_iv");
            INativeAdFile adFile = mNativeData.getLogoFile();
            mQuery.id(iconId).image(adFile.getUrl(), false, true);
        }


        int titleId = LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_title_tv");
        mQuery.id(titleId).text(mNativeData.getTitle() != null ? mNativeData.getTitle() : "");

        int descId = LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_desc_tv");
        mQuery.id(descId).text(mNativeData.getDesc() != null ? mNativeData.getDesc() : "");

        int closeId = LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_close_iv");
        mQuery.id(closeId).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        int id = LayoutUtil.getIdResourceId(mActivity, "oppo_native_banner_click_bn");
        // The call-to-action button and the container both route clicks to onClick.
        mQuery.id(id).text(mNativeData.getClickBnText() != null ? mNativeData.getClickBnText() : "").clicked(this);

        container.setOnClickListener(this);

        // Reports the impression to the SDK for the container view before telling the listener.
        mNativeData.onAdShow(container);

        mListener.onAdShow();
    }


    /**
     * Clicks forward the clicked view to the SDK, then to the listener; the banner stays on
     * screen.
     */
    @Override
    public void onClick(View v) {
        mNativeData.onAdClick(v);
        mListener.onAdClick();
    }

    public boolean isAdReady() {
        return isReady && mNativeData != null && mNativeData.isAdValid();
    }

    public void onAdSuccess(List<INativeAdData> list) {
        if (list != null && list.size() > 0) {
            // Only the first ad in the list is used, and it is shown at once unless closeAd ran
            // while it loaded.
            mNativeData = list.get(0);
            Log.e(Tag, "onAdSuccess");
            isReady = true;
            mListener.onAdReady();
            showAd();
        } else {
            // An empty list gives no failure callback and schedules no retry, so the banner stays
            // pending until closed.
            isReady = false;
        }
    }


    /**
     * Any error except code 11002 schedules realShowBanner 2000 ms later; removing the old message
     * first keeps one retry at most, so three quick failures still lead to a single retry.
     */
    public void onAdFailed(NativeAdError error) {
        isReady = false;
        Log.e(Tag, "onAdFailed " + error);
        mListener.onAdFailed(error.toString());
        if (error == null || error.code != 11002) {
            mHandler.removeMessages(Code_Reload_Ad_Data);
            mHandler.sendEmptyMessageDelayed(Code_Reload_Ad_Data, 2000L);
        }
    }

    /**
     * Same retry rule as onAdFailed.
     */
    public void onAdError(NativeAdError error, INativeAdData iNativeAdData) {
        isReady = false;
        Log.e(Tag, "onAdError " + error);
        mListener.onAdFailed(error.toString());
        if (error == null || error.code != 11002) {
            mHandler.removeMessages(Code_Reload_Ad_Data);
            mHandler.sendEmptyMessageDelayed(Code_Reload_Ad_Data, 2000L);
        }
    }

    // 错误后需要延时加载
    public static final int Code_Reload_Ad_Data = 0x110;
    Handler mHandler;

}
