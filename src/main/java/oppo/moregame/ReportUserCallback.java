/*
 * Callback for game-info reports that discards both success and failure results.
 */
package oppo.moregame;

import com.nearme.game.sdk.callback.ApiCallback;

public class ReportUserCallback implements ApiCallback {
    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailure(String s, int i) {

    }
}
