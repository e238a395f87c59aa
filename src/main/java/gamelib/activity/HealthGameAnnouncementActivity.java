/*
 * Keeps the announcement layout on screen for two seconds, then moves on to the game. The delayed
 * task calls next(). When GameConfig.need_protocal is set and no agreement is stored, next() shows
 * the agreement dialog. Its listener stores the agreement through SharedInfoService and then calls
 * startGame, so later starts skip the dialog. Otherwise next() calls startGame directly.
 */
package gamelib.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.protocal.ProtocalApi;
import gamelib.protocal.SharedInfoService;

/**
 * Shows the health-game advice, then the privacy agreement where it is needed and not yet given,
 * then opens the main activity that GameApi.initLib registered.
 */
public class HealthGameAnnouncementActivity extends Activity {
    private static final long SHOW_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ProtocalApi.getLayoutResourceId(this, "activity_health_game_announcement"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been closed during the two seconds, and then the game must
                // not start from it.
                if (!isFinishing()) {
                    next();
                }
            }
        }, SHOW_MILLIS);
    }

    private void next() {
        if (GameConfig.need_protocal && !ProtocalApi.getIsAgreeProtocol(this)) {
            ProtocalApi.showProtocalDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedInfoService.getInstance(HealthGameAnnouncementActivity.this).setIsAgreeProtocol(true);
                    startGame();
                }
            });
        } else {
            startGame();
        }
    }

    private void startGame() {
        startActivity(new Intent(this, GameApi.getMainActivityClass()));
        // Finishing drops this screen from the back stack, so the back key in the game never
        // returns here.
        finish();
    }
}
