// Stand-in for the AndroidX Fragment base (AAR-only library, minified name s_2): u() creates the
// view, y() resumes; the manager (I_2, a_2) attaches it to its host activity and container.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import g.i_2;

import java.util.ArrayList;

public class s_2 {
    // arguments
    public Bundle k;
    // state: -1 new, 0 attached, 1 view created
    public int f = -1;
    // result registrations made before the fragment was attached
    public final ArrayList W = new ArrayList();
    // set by y() ("super was called")
    public boolean H;
    public i_2 host;
    public boolean added;
    public View view;

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void y() {
        this.H = true;
    }

    public Context i() {
        return this.host;
    }

    public i_2 F() {
        return this.host;
    }

    public boolean n() {
        return this.added;
    }
}
