/*
 * Two constants whose name() values are exactly "PORTRAIT" and "LANDSCAPE", upper case included.
 */
package constant;

/**
 * Screen orientation a game asks for; compared by name with Game.getOrientation().
 */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
