// Stand-in for AndroidX's toolbar-backed action bar (AAR-only library): what
// AppCompatActivity.getSupportActionBar() returns; the title goes to the toolbar given to
// setSupportActionBar(toolbar), else to the window's action bar.
package actionbar;

import android.app.Activity;
import android.view.Window;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBar {
    public final Activity activity;
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar = new DecorToolbar();

    public ToolbarBar(Activity activity) {
        this.activity = activity;
        this.windowCallback = activity;
    }

    public final void setTitle(CharSequence title) {
        if (this.decorToolbar.toolbar != null) {
            this.decorToolbar.toolbar.setTitle(title);
        } else {
            this.activity.getActionBar().setTitle(title);
        }
    }

    public static final class DecorToolbar {
        public MaterialToolbar toolbar;
    }
}
