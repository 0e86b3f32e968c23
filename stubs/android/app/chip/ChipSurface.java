// Stand-in for Material Components' ChipDrawable (AAR-only library): the chip's rounded background
// with its text and close icon state; the outline comes from GradientDrawable.
package app.chip;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class ChipSurface extends GradientDrawable {
    public boolean closeIconVisible;
    public final Rect closeIconBounds = new Rect();
    // When holdsText is set, the chip shows this text.
    public boolean holdsText;
    public CharSequence text;
}
