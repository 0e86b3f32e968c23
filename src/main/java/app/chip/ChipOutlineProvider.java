/*
 * Supplies view outlines for three kinds of target, selected by kind. Kind 0 copies the outline
 * from the Chip's surface, or sets alpha 0 when the chip has none. Kind 1 sets a rounded rectangle
 * from the holder's bounds and radius. Any other kind sets the PathShape's path. Kinds 1 and 2
 * return without touching the outline when they have nothing to draw.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import shape.PathShape;
import shape.UserListHolder;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ChipOutlineProvider(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ChipSurface surface = ((Chip) this.target).j;
                if (surface != null) {
                    surface.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                UserListHolder userListHolder = (UserListHolder) this.target;
                if (userListHolder.model != null && !userListHolder.bounds.isEmpty()) {
                    RectF rectF = userListHolder.bounds;
                    // The float edges are truncated toward zero by the casts, so a left edge of
                    // 10.7 becomes 10.
                    outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, userListHolder.radius);
                    return;
                }
                return;
            default:
                Path path = ((PathShape) this.target).path;
                // An empty path is skipped, and the outline is left as it was passed in.
                if (!path.isEmpty()) {
                    outline.setPath(path);
                    return;
                }
                return;
        }
    }
}
