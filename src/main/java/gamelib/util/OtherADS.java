package gamelib.util;

/**
 * Ad switches. With proAdSwitch on, the invisible ad buttons are really invisible and a center
 * ad's whole panel takes clicks.
 */
public class OtherADS {
    public static boolean proAdSwitch = false;
}
