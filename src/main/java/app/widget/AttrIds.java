/*
 * Holds two fixed arrays of attribute resource ids, one with a single id and one with six.
 */
package app.widget;

/** Attribute resource id arrays. */
public final class AttrIds {
    public static final int[] themeAttrs = {
        2130968990
    };
    public static final int[] styleAttrs = {
        2130968849,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188
    };
}
