// Stand-in for the AndroidX FragmentManager (AAR-only library, minified name I_2): the host
// activity, the container the fragments go into (set once by the activity) and the shown fragment.
package androidx.fragment.app;

import g.i_2;

public final class I_2 {
    public final i_2 host;
    public int containerId;
    public s_2 current;

    public I_2(i_2 host) {
        this.host = host;
    }
}
