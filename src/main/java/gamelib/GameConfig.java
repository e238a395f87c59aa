package gamelib;

/**
 * Settings that a channel fills in when the app is created.
 */
public class GameConfig {
    /**
     * Ask for the privacy agreement on the first start.
     */
    public static boolean need_protocal = false;
    public static boolean need_feedback = false;
    public static String switch_key = "";
    /**
     * Asked for when the main activity is created.
     */
    public static String[] permissiongs = new String[0];
    public static String feed_back_email = "feedback@example.com";
}
