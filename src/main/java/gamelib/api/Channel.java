package gamelib.api;

/**
 * The store channel a game is published on.
 */
public enum Channel {
    Oppo
}
