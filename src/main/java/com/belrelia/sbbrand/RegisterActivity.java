/*
 * Sets up the registration form. onCreate styles the status bar, binds the name, phone, password
 * and confirm fields, and sends taps on the register button and the login link to
 * RegisterClickListener with codes 0 and 1. Text changes in the phone and password fields go to
 * KeyboardHideWatcher, also with codes 0 and 1, so each listener tells its two views apart by that
 * code.
 */
package com.belrelia.sbbrand;

import util.ColorUtils;

import app.shop.KeyboardHideWatcher;
import app.shop.RegisterClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public EditText nameInput, phoneInput, passwordInput, confirmPasswordInput;
    public Button registerButton;
    public TextView loginLink;

    public final String registerUrl = "https://api.example/store/register.php";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The bar color is set first, then the light status bar flag, which makes the icons dark.
        // setSystemUiVisibility replaces every visibility flag with just that one, so flags set
        // earlier on the decor view are cleared.
        getWindow().setStatusBarColor(ColorUtils.getColor(this,R.color.color_primary_dark));

        // Light status bar with dark icons
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );

        nameInput = findViewById(R.id.nameInput);
        passwordInput = findViewById(R.id.passwordInput);
        phoneInput =
                findViewById(R.id.phoneInput);
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);

        registerButton = findViewById(R.id.registerButton);
        loginLink = findViewById(R.id.loginLink);

        registerButton.setOnClickListener(new RegisterClickListener(this,0));
        loginLink.setOnClickListener(new RegisterClickListener(this,1));

        phoneInput.addTextChangedListener(new KeyboardHideWatcher(this,0));
        passwordInput.addTextChangedListener(new KeyboardHideWatcher(this,1));
    }


}
