// Stand-in for the AndroidX fragment transaction (AAR-only library): replace(container, fragment)
// names the fragment to show, commit() shows it at once in place of the current one.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class FragmentTransaction {
    public final FragmentManager manager;
    public Fragment fragment;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public final FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.manager.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public final int commit() {
        FragmentManager manager = this.manager;
        Fragment fragment = this.fragment;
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
        fragment.view = fragment.onCreateView(LayoutInflater.from(manager.host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        fragment.f = 1;
        // a fragment resumes with its activity: now if the activity runs, else in its onResume
        if (manager.host.resumed) {
            fragment.onResume();
        }
        return 0;
    }
}
