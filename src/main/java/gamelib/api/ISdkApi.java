package gamelib.api;

/**
 * A channel's account and payment side, as GameApi calls it.
 */
public interface ISdkApi {
    void sdkApiDoPay(String tag, String itemId);

    /**
     * Called on the back key; true when the channel has taken over the exit.
     */
    boolean sdkApiOnGameExit();

    int sdkApiGetCode();

    void sdkApiHandleOrderDrop();

    int sdkApiInitSwitch();

    /**
     * True when items are given without payment.
     */
    boolean sdkApiNeedBuy();
}
