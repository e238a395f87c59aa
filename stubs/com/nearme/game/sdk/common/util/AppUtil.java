/*
 * Stand-in for the OPPO game-center SDK (sign-in, billing), which no registry serves.
 */
package com.nearme.game.sdk.common.util;

import android.app.Activity;

public class AppUtil {
    /**
     * Ends the game's activity.
     */
    public static void exitGameProcess(Activity activity) {
        activity.finish();
    }
}
