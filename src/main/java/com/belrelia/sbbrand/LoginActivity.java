/*
 * Builds the login screen and hands every action to listeners that receive this activity:
 * LoginClickListener kinds 0, 1 and 2 for the button and the two links, and TextInputWatcher kind
 * 1 on the email field. The inputs, the MyAppPrefs preferences and loginUrl are public fields, so
 * code holding the activity can reach them.
 */
package com.belrelia.sbbrand;

import app.shop.LoginClickListener;
import app.shop.TextInputWatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Login form. The login button, the register link and the forgot-password link share
 * LoginClickListener, told apart by codes 0, 1 and 2.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText emailInput, passwordInput;
    public Button loginButton;
    public TextView registerLink, forgotPasswordLink;
    public SharedPreferences prefs;

    public final String loginUrl = "https://api.example/store/login.php";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Opened before any listener is wired, from the same MyAppPrefs file that ProfileFragment
        // reads the login flag from.
        prefs = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);

        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        loginButton = findViewById(R.id.loginButton);
        registerLink = findViewById(R.id.registerLink);
        forgotPasswordLink = findViewById(R.id.forgotPasswordLink);

        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        registerLink.setOnClickListener(new LoginClickListener(this, 1));
        forgotPasswordLink.setOnClickListener(new LoginClickListener(this, 2));
        // Only the email field is watched; the password field has no watcher.
        emailInput.addTextChangedListener(new TextInputWatcher(this, 1));
    }
}
