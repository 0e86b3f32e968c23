package com.belrelia.sbbrand;

import app.shop.AccountClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets a new password for an email. The button's AccountClickListener (kind 0) runs
 * BackgroundTask code 0 on its own thread, which calls apiUrl.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    public EditText emailInput, passwordInput;
    public Button resetButton;

    public final String apiUrl = "https://api.example/store/forgot_password.php";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        resetButton = findViewById(R.id.resetButton);

        resetButton.setOnClickListener(new AccountClickListener(this, null, 0));
    }
}
