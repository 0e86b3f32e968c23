// Stand-in for Material Components' ExpandableBehavior (AAR-only library): state f, and
// w(dependency, child, expanded, animated) when the dependency's expanded state changes.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public int f;

    public abstract boolean w(View dependency, View child, boolean expanded, boolean animated);
}
