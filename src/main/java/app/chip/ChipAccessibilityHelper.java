/*
 * Exposes a Chip to accessibility services as up to two virtual views: id 0 for the chip itself
 * and id 1 for its close icon. addVisibleViews reports which ids exist, and fillNodeInfo then
 * fills the node for each reported id. Only id 1 gets a real description, bounds from Chip.a, a
 * click action and the chip's enabled state; any other id gets an empty description and the
 * Chip.B_3 bounds.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.belrelia.sbbrand.R;

import java.util.ArrayList;

import touch.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    /**
     * Chip whose state is read for both views; the host view handed to the superclass is chip2, so
     * the two need not be the same object.
     */
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void addVisibleViews(ArrayList arrayList) {
        // Id 0 is always listed first, so the chip body is exposed even when id 1 is not.
        arrayList.add(0);
        Rect rect = Chip.B_3;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipSurface surface = chip.j;
            // The close icon is a separate virtual view only when it is shown and clickable
            if (surface != null && surface.closeIconVisible && chip.m != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void fillNodeInfo(int i, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        boolean z = false;
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                if (!TextUtils.isEmpty(text)) {
                    z = true;
                }
                accessibilityNodeInfo.setContentDescription(context.getString(R.string.chip_close_icon_description, new Object[]{z ? text : ""}).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            // The click action is added only to the close-icon node.
            nodeInfo.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every id other than 1 takes this branch.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.B_3);
    }
}
