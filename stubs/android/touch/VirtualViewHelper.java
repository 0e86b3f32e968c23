// Stand-in for AndroidX's ExploreByTouchHelper (AAR-only library): exposes parts of one view as
// virtual accessibility nodes; subclasses list the ids and fill each node.
package touch;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.NodeInfo;

public abstract class VirtualViewHelper extends AccessibilityNodeProvider {
    public final View host;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void addVisibleViews(ArrayList ids);

    public abstract void fillNodeInfo(int id, NodeInfo nodeInfo);

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
        if (id == View.NO_ID) {
            // The host node lists the virtual views as its children.
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host);
            this.host.onInitializeAccessibilityNodeInfo(info);
            ArrayList ids = new ArrayList();
            addVisibleViews(ids);
            for (Object virtualId : ids) {
                info.addChild(this.host, (Integer) virtualId);
            }
            return info;
        }
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host, id);
        info.setPackageName(this.host.getContext().getPackageName());
        info.setClassName(this.host.getClass().getName());
        info.setParent(this.host);
        fillNodeInfo(id, new NodeInfo(info));
        return info;
    }
}
