// Stand-in for AndroidX's menu model (AAR-only library): a Menu over the framework's own menu
// (the one a PopupMenu keeps), which the bottom navigation bar shows.
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Every call goes to the framework menu that a PopupMenu creates for the anchor, unlike AndroidX's
 * MenuBuilder, which keeps its own item list and can be given a callback to tell when an item is
 * selected.
 */
public final class MenuModel implements Menu {
    public final Menu menu;

    public MenuModel(Context context, View anchor) {
        this.menu = new PopupMenu(context, anchor).getMenu();
    }

    public MenuItem add(CharSequence title) {
        return this.menu.add(title);
    }

    public MenuItem add(int titleRes) {
        return this.menu.add(titleRes);
    }

    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return this.menu.add(groupId, itemId, order, title);
    }

    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return this.menu.add(groupId, itemId, order, titleRes);
    }

    public SubMenu addSubMenu(CharSequence title) {
        return this.menu.addSubMenu(title);
    }

    public SubMenu addSubMenu(int titleRes) {
        return this.menu.addSubMenu(titleRes);
    }

    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return this.menu.addSubMenu(groupId, itemId, order, title);
    }

    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return this.menu.addSubMenu(groupId, itemId, order, titleRes);
    }

    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return this.menu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }

    public void removeItem(int id) {
        this.menu.removeItem(id);
    }

    public void removeGroup(int groupId) {
        this.menu.removeGroup(groupId);
    }

    public void clear() {
        this.menu.clear();
    }

    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        this.menu.setGroupCheckable(group, checkable, exclusive);
    }

    public void setGroupVisible(int group, boolean visible) {
        this.menu.setGroupVisible(group, visible);
    }

    public void setGroupEnabled(int group, boolean enabled) {
        this.menu.setGroupEnabled(group, enabled);
    }

    public boolean hasVisibleItems() {
        return this.menu.hasVisibleItems();
    }

    public MenuItem findItem(int id) {
        return this.menu.findItem(id);
    }

    public int size() {
        return this.menu.size();
    }

    public MenuItem getItem(int index) {
        return this.menu.getItem(index);
    }

    public void close() {
        this.menu.close();
    }

    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return this.menu.performShortcut(keyCode, event, flags);
    }

    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return this.menu.isShortcutKey(keyCode, event);
    }

    /**
     * The PopupMenu's menu handles this, so no MenuCallback learns of the chosen item, unlike
     * AndroidX's MenuBuilder, which passes the item to its callback.
     */
    public boolean performIdentifierAction(int id, int flags) {
        return this.menu.performIdentifierAction(id, flags);
    }

    public void setQwertyMode(boolean isQwerty) {
        this.menu.setQwertyMode(isQwerty);
    }
}
