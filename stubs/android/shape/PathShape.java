// Stand-in for a Material Components shape (AAR-only library): a shape drawn as a path, which
// ChipOutlineProvider uses as the view outline.
package shape;

import android.graphics.Path;

public class PathShape {
    public final Path path = new Path();
}
