/*
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server here.
 */
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
