// Stand-in for the AndroidX FragmentManager (AAR-only library): the host activity, the container
// the fragments go into and the shown fragment; beginTransaction() starts a replacement.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentManager {
    public final AppCompatActivity host;
    public int containerId;
    public Fragment current;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}
