/*
 * Reacts to font loading in one of two ways, chosen by kind. For kind 0 the target is a Chip: T
 * does nothing, and U re-applies the text and requests layout and redraw. For any other kind the
 * target is an Order: T always, and U only when z is false, set textDirty and notify the
 * TextListener returned by listenerRef, if that is non-null.
 */
package app.chip;

import android.graphics.Typeface;

import com.bumptech.glide.c_2;
import com.google.android.material.chip.Chip;

import internal.Order;
import internal.TextListener;

public final class ChipFontCallback extends c_2 {
    /**
     * Selects the branch in T and U and fixes what type target must have; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public ChipFontCallback(int i, Object target) {
        super(0);
        this.kind = i;
        this.target = target;
    }

    private void reset(int i) {
    }

    @Override
    public final void T(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                Order order = (Order) this.target;
                order.textDirty = true;
                TextListener listener = (TextListener) order.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void U(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipSurface surface = chip.j;
                // Uses the surface's stored text when holdsText is set, otherwise the chip's
                // current text, so setting the text again makes it lay out with the new typeface.
                chip.setText(surface.holdsText ? surface.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true, U leaves the order untouched.
                if (!z) {
                    Order order = (Order) this.target;
                    order.textDirty = true;
                    TextListener listener = (TextListener) order.listenerRef.get();
                    if (listener != null) {
                        listener.onTextChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
