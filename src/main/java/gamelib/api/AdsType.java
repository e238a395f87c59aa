/*
 * The ad kinds that GameApi loads, checks and shows.
 */
package gamelib.api;

public enum AdsType {
    Banner, Inter, Native, Vedio
}
