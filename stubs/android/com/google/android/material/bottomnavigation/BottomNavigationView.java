// Stand-in for Material Components' BottomNavigationView (AAR-only library): a row of its menu's
// items (each a TextView with the item's id, title and icon); a tap reports the item through
// network.CategoryItemHandler kind 5, which reads the listener j.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import menu.MenuCallback;
import menu.MenuModel;

import navigation.ItemSelectedListener;

import network.CategoryItemHandler;

/**
 * Unlike Material's BottomNavigationView, which throws IllegalArgumentException when its menu gets
 * more than five items, this stub accepts any number of items and shows each visible one as a
 * plain TextView.
 */
public class BottomNavigationView extends LinearLayout implements View.OnClickListener {
    public ItemSelectedListener j;
    public final MenuModel menu;
    public final MenuCallback callback = new CategoryItemHandler(5, this);

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.menu = new MenuModel(context, this);
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, this.menu.menu);
        showItems();
    }

    public Menu getMenu() {
        return this.menu;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = this.menu.findItem(itemId);
        if (item != null) {
            this.callback.onMenuItemSelected(this.menu, item);
        }
    }

    /** One view per visible item, with the item's id. */
    public final void showItems() {
        removeAllViews();
        for (int i = 0; i < this.menu.size(); i++) {
            MenuItem item = this.menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView view = new TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(this);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showItems();
    }

    @Override
    public void onClick(View view) {
        setSelectedItemId(view.getId());
    }
}
