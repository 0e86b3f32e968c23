/*
 * Opens the admin screen chosen by kind, starting each one on top of the dashboard. The log out
 * branch is the only different one. It drops the admin flag from MyAppPrefs, opens the login
 * screen and finishes the dashboard.
 */
package app.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrelia.sbbrand.AddCategoryActivity;
import com.belrelia.sbbrand.AddProductActivity;
import com.belrelia.sbbrand.AdminActivity;
import com.belrelia.sbbrand.ImageSliderActivity;
import com.belrelia.sbbrand.LoginActivity;
import com.belrelia.sbbrand.OrderListActivity;
import com.belrelia.sbbrand.UserListActivity;

/**
 * Dashboard cards: 0 categories, 1 products, 2 users, 3 settings (the home slider images),
 * 4 reports (all orders), 5 log out.
 */
public final class AdminMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final AdminActivity activity;

    public AdminMenuClickListener(AdminActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdminActivity act = this.activity;
        switch (this.kind) {
            case 0:
                act.startActivity(new Intent(act, AddCategoryActivity.class));
                return;
            case 1:
                act.startActivity(new Intent(act, AddProductActivity.class));
                return;
            case 2:
                act.startActivity(new Intent(act, UserListActivity.class));
                return;
            case 3:
                act.startActivity(new Intent(act, ImageSliderActivity.class));
                return;
            case 4:
                act.startActivity(new Intent(act, OrderListActivity.class));
                return;
            // Any kind above 4 logs out, and only isAdminLoggedIn is removed. finish() takes the
            // dashboard off the back stack, so pressing back on the login screen does not return
            // to it.
            default:
                act.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().remove("isAdminLoggedIn").apply();
                act.startActivity(new Intent(act, LoginActivity.class));
                act.finish();
                return;
        }
    }
}
