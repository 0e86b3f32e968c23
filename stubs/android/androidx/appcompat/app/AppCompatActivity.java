// Stand-in for AndroidX AppCompatActivity (AAR-only library): a plain framework Activity with the
// support action bar (getSupportActionBar(), setSupportActionBar(toolbar)), the fragment manager
// and the activity-result registrations that fragments make (delivered from onActivityResult).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

import actionbar.ToolbarBar;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {
    // request codes of fragment registrations start here, apart from the screens' own codes
    public static final int REGISTRATION_CODE = 0x7000;
    public ToolbarBar bar;
    public FragmentManager fragments;
    public boolean resumed;
    public final ArrayList registrations = new ArrayList();

    /** The support action bar: the toolbar given to setSupportActionBar, else the window's bar; null when neither. */
    public ToolbarBar getSupportActionBar() {
        if (this.bar == null) {
            this.bar = new ToolbarBar(this);
        }
        if (this.bar.decorToolbar.toolbar == null && getActionBar() == null) {
            return null;
        }
        return this.bar;
    }

    /** Takes the toolbar as the screen's bar (titles go to it); the window keeps its own bar. */
    public void setSupportActionBar(MaterialToolbar toolbar) {
        if (this.bar == null) {
            this.bar = new ToolbarBar(this);
        }
        this.bar.decorToolbar.toolbar = toolbar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (this.fragments == null) {
            this.fragments = new FragmentManager(this);
        }
        return this.fragments;
    }

    /** Keeps a fragment's result registration and returns the request code it launches with. */
    public final int register(p_2 registration) {
        this.registrations.add(registration);
        return REGISTRATION_CODE + this.registrations.size() - 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        if (this.fragments != null && this.fragments.current != null) {
            this.fragments.current.onResume();
        }
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - REGISTRATION_CODE;
        if (index >= 0 && index < this.registrations.size()) {
            p_2 registration = (p_2) this.registrations.get(index);
            registration.callback.onActivityResult(registration.contract.parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
