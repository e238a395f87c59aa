package gamelib.activity;

import android.app.Activity;

/**
 * The base of a channel's main activity, in which the game runs.
 */
public class BaseActivity extends Activity {
}
