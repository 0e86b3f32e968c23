// Stand-in for Material Components' FloatingActionButton (AAR-only library): an ImageButton with
// its expandable state t (t.f: expanded).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton implements G1.a_2 {
    public final ExpandState t = new ExpandState();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class ExpandState {
        public boolean f;
    }
}
