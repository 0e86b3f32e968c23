// Stand-in for a Material Components shape holder (AAR-only library, not app.shop's adapter): a
// shape model with the rounded bounds ChipOutlineProvider uses as the view outline.
package shape;

import android.graphics.RectF;

public class UserListHolder {
    public Object model;
    public final RectF bounds = new RectF();
    public float radius;
}
