// Stand-in for Material Components' Chip (AAR-only library): a compound button that may show a
// close icon; app.chip reads its surface, close-icon listener and close-icon bounds.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CompoundButton;

import app.chip.ChipAccessibilityHelper;
import app.chip.ChipSurface;

public class Chip extends CompoundButton {
    // Bounds given to every virtual view that has none of its own.
    public static final Rect B_3 = new Rect();

    // The chip's background surface (holds the close icon state).
    public ChipSurface j;
    // Close icon click listener.
    public View.OnClickListener m;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // True when the chip has a close icon that is shown.
    public boolean c() {
        return this.j != null && this.j.closeIconVisible;
    }

    public CharSequence getCloseIconContentDescription() {
        return this.closeIconContentDescription;
    }

    // The close icon's bounds inside the chip.
    public static Rect a(Chip chip) {
        return chip.j != null ? chip.j.closeIconBounds : B_3;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return new ChipAccessibilityHelper(this, this);
    }
}
