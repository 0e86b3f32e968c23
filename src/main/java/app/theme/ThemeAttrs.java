/*
 * Holds a one-entry attribute ID array, so only index 0 is valid. Callers can still change that
 * element, since final covers only the array reference.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = {2130903456};
}
