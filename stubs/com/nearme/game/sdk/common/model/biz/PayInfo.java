/*
 * Stand-in for the OPPO game-center SDK (sign-in, billing), which no registry serves.
 */
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    public final String order;
    public final String attach;
    /**
     * In fen.
     */
    public final int amount;
    public String productName;
    public String productDesc;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
