/*
 * Stand-in for the OPPO game-center SDK (sign-in, billing), which no registry serves.
 */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback extends ApiCallback {
    void onCallCarrierPay(PayInfo payInfo, boolean result);
}
