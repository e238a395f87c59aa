/*
 * Tests purchases made through GameApi.doPay, with TestGameCenter's payCode choosing the outcome.
 * Unpaid and cancelled payments show their toast and leave the game's list empty. A paid one hands
 * the item id to the callback and logs the success event.
 */
package oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gamelib.GameApi;
import gamelib.util.UmengUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends AppTest {
    private final List<String> bought = new ArrayList<>();

    private void buyGem() {
        startMain();
        // The callback records only the item id. GameApi calls it only after a payment succeeds,
        // so the list stays empty when a payment fails.
        GameApi.doPay("gem", (success, itemId) -> bought.add(itemId));
        idle(0);
    }

    @Test
    public void anUnpaidPurchaseFailsAndTheGameHearsNothing() {
        buyGem();
        assertTrue(logged("MobclickAgent", UmengUtils.key_call_pay));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(bought.isEmpty());
    }

    @Test
    public void aCancelledPurchaseSaysSo() {
        gameCenter.payCode = 1004;
        buyGem();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(bought.isEmpty());
    }

    @Test
    public void aPaidPurchaseGivesTheGameItsItem() {
        gameCenter.payCode = 0;
        buyGem();
        assertEquals(Collections.singletonList("gem"), bought);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("MobclickAgent", UmengUtils.key_pay_success));
    }
}
