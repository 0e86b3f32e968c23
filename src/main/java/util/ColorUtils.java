package util;

import android.content.Context;

/**
 * Reads a colour resource as a packed ARGB int.
 */
public final class ColorUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
