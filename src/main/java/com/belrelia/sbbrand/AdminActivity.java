/*
 * Admin home screen that shows six menu cards and gives each one an AdminMenuClickListener with
 * its own code from 0 to 5, so a single listener class handles every card.
 */
package com.belrelia.sbbrand;

import app.shop.AdminMenuClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class AdminActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    public CardView cardCategory, cardProduct, cardUsers, cardLogout, cardReports, cardSettings;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.admin_activity);

        // The title is only set when getSupportActionBar() returns non-null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Welcome, Admin");
        }

        // Each of these ids must exist in admin_activity, because a null view would make
        // setOnClickListener throw.
        cardCategory = findViewById(R.id.categoryCard);
        cardProduct = findViewById(R.id.productCard);
        cardUsers = findViewById(R.id.userCard);
        cardSettings = findViewById(R.id.settingsCard);
        cardReports = findViewById(R.id.reportsCard);
        cardLogout = findViewById(R.id.logoutCard);


        // The codes run category 0, product 1, users 2, settings 3, reports 4, logout 5, which is
        // not the order of the field declarations.
        cardCategory.setOnClickListener(new AdminMenuClickListener(this, 0));
        cardProduct.setOnClickListener(new AdminMenuClickListener(this, 1));
        cardUsers.setOnClickListener(new AdminMenuClickListener(this, 2));

        cardSettings.setOnClickListener(new AdminMenuClickListener(this, 3));
        cardReports.setOnClickListener(new AdminMenuClickListener(this, 4));
        cardLogout.setOnClickListener(new AdminMenuClickListener(this, 5));
    }
}
