// Stand-in for the AndroidX Fragment base (AAR-only library): onCreateView() creates the view,
// onResume() resumes; the manager (FragmentManager, FragmentTransaction) attaches it to its host
// activity and container.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Fragment {
    // state: -1 new, 0 attached, 1 view created
    public int f = -1;
    // result registrations made before the fragment was attached
    public final ArrayList W = new ArrayList();
    public Bundle arguments;
    public AppCompatActivity host;
    public boolean added;
    public View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public Context getContext() {
        return this.host;
    }

    public AppCompatActivity requireActivity() {
        return this.host;
    }

    public boolean isAdded() {
        return this.added;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
