/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here.
 */
package com.heytap.msp.mobad.api.ad;

public class BannerAd {
    public void destroyAd() {
    }
}
