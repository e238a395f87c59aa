/*
 * Callback for verified-info requests that ignores both success and failure.
 */
package oppo.moregame;

import com.nearme.game.sdk.callback.ApiCallback;

public class OppoAntiAddication implements ApiCallback {

	public void onSuccess(String s) {

    }

    public void onFailure(String s, int i) {
    }

}
