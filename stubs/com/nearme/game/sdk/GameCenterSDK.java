/*
 * Stand-in for the OPPO game-center SDK (sign-in, billing), which no registry serves. There is no game
 * center here: login, the verified-info query and the report succeed, payment answers unpaid, and
 * exit goes straight to the game's exit. Every answer comes on the main looper.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

public class GameCenterSDK {
    private static final String Tag = "GameCenterSDK";
    static final int CODE_UNPAID = -1;
    static GameCenterSDK sInstance;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The app secret and context are ignored here and only the instance is made; the real SDK sets
     * itself up with the app secret.
     */
    public static void init(String appSecret, Context context) {
        sInstance = new GameCenterSDK();
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    protected void answer(final ApiCallback callback, final String msg, final int failureCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (failureCode == 0) {
                    callback.onSuccess(msg);
                } else {
                    callback.onFailure(msg, failureCode);
                }
            }
        });
    }

    public void doLogin(Context context, ApiCallback callback) {
        answer(callback, "login", 0);
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        answer(callback, "verified", 0);
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        answer(callback, "reported " + param.roleId, 0);
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        answer(callback, "no billing here: " + payInfo.order + " unpaid", CODE_UNPAID);
    }

    public void jumpLeisureSubject() {
        Log.i(Tag, "jumpLeisureSubject: no game center here");
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.exitGame();
            }
        });
    }
}
