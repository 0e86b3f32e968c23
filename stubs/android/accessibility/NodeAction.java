// Stand-in for AndroidX's AccessibilityNodeInfoCompat.AccessibilityActionCompat (AAR-only library):
// wraps a platform accessibility action.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeAction {
    public static final NodeAction CLICK = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
