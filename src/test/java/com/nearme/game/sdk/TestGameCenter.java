/*
 * Takes the place of the game center for tests and records how it is used. install puts a new
 * instance into the shared static, so code under test calls this one. The counters tally logins,
 * reports, verified-info queries and jumps. A payment either goes through the base behavior or is
 * answered at once with payCode.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

/**
 * The game-center stand-in as tests drive it: it counts calls, can fail logins, and pays when
 * payCode is 0 or answers payCode as a failure.
 */
public class TestGameCenter extends GameCenterSDK {
    public int payCode = CODE_UNPAID;
    public int loginFailures;
    public int logins;
    public int reports;
    public int verifiedQueries;
    public int jumps;

    public static TestGameCenter install() {
        TestGameCenter center = new TestGameCenter();
        sInstance = center;
        return center;
    }

    @Override
    public void doLogin(Context context, ApiCallback callback) {
        logins++;
        // The first loginFailures logins are answered with 1 and later ones with 0. For example,
        // with loginFailures at 2, logins 1 and 2 fail and the third succeeds.
        answer(callback, "login", logins <= loginFailures ? 1 : 0);
    }

    @Override
    public void doGetVerifiedInfo(ApiCallback callback) {
        verifiedQueries++;
        super.doGetVerifiedInfo(callback);
    }

    @Override
    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        reports++;
        super.doReportUserGameInfoData(param, callback);
    }

    @Override
    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        // While payCode is left at CODE_UNPAID, the payment runs through the base class unchanged.
        if (payCode == CODE_UNPAID) {
            super.doSinglePay(activity, payInfo, callback);
        } else {
            answer(callback, payInfo.order, payCode);
        }
    }

    @Override
    public void jumpLeisureSubject() {
        jumps++;
    }
}
