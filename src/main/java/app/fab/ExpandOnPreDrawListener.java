/*
 * Defers work on an ExpandableBehavior until the anchor view's next pre-draw pass, then runs it
 * once, and only if the behavior's f still equals the state captured at construction.
 */
package app.fab;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int state;
    public final G1.a_2 callback;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchorView, int state, G1.a_2 callback) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchorView;
        // The listener removes itself first, so it fires a single time even when the comparison
        // below fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        if (behavior.f == this.state) {
            G1.a_2 callback = this.callback;
            behavior.w((View) callback, view, ((FloatingActionButton) callback).t.f, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
