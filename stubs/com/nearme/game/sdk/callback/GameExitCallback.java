/*
 * Stand-in for the OPPO game-center SDK (sign-in, billing), which no registry serves.
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
