// Stand-in for AndroidX RecyclerView.LayoutParams (AAR-only library): a row's layout params with
// its decoration insets.
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ItemLayoutParams extends LinearLayout.LayoutParams {
    public final Rect insets = new Rect();

    public ItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
