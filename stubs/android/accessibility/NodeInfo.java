// Stand-in for AndroidX's AccessibilityNodeInfoCompat (AAR-only library): wraps the platform node.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeAction action) {
        this.info.addAction(action.action);
    }
}
