// Stand-in for the AndroidX fragment transaction (AAR-only library, minified name a_2):
// g(fragment) replaces the shown fragment, d(allowStateLoss) commits at once.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class a_2 {
    public final I_2 manager;
    public s_2 fragment;

    public a_2(I_2 manager) {
        this.manager = manager;
    }

    public final void g(s_2 fragment) {
        this.fragment = fragment;
    }

    public final void d(boolean allowStateLoss) {
        I_2 manager = this.manager;
        s_2 fragment = this.fragment;
        ViewGroup container = manager.host.findViewById(manager.containerId);
        if (manager.current != null) {
            manager.current.added = false;
            container.removeView(manager.current.view);
        }
        manager.current = fragment;
        fragment.host = manager.host;
        fragment.added = true;
        fragment.f = 0;
        for (Object registration : fragment.W) {
            ((p_2) registration).a();
        }
        fragment.W.clear();
        fragment.view = fragment.u(LayoutInflater.from(manager.host), container);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        fragment.f = 1;
        // a fragment resumes with its activity: now if the activity runs, else in its onResume
        if (manager.host.resumed) {
            fragment.y();
        }
    }
}
