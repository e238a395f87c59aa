/*
 * Listener for native ads, adding ready and close events to the base ad callbacks.
 */
package oppo.income.nativeads;

import com.heytap.msp.mobad.api.listener.IBaseAdListener;

public interface ILocalNativeListener extends IBaseAdListener {
    void onAdClose();
    void onAdReady();
}
