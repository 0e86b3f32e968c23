// Stand-in for AndroidX's menu callback (AAR-only library): an item of the menu was selected, and
// the menu's mode changed.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
