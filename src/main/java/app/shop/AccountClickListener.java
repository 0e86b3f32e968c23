/*
 * Handles taps on the account screens and picks the action by kind. For kind 0, target is a
 * ForgotPasswordActivity: its two fields are checked on the main thread, and the request is handed
 * to a BackgroundTask on a new thread. For every other kind, target is a ProfileFragment. Those
 * kinds start the login, register or policy activity, or for log out clear the stored session keys
 * and call showUser.
 */
package app.shop;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belrelia.sbbrand.ForgotPasswordActivity;
import com.belrelia.sbbrand.LoginActivity;
import com.belrelia.sbbrand.PolicyActivity;
import com.belrelia.sbbrand.RegisterActivity;

/**
 * Buttons of the account screens: 0 sends the forgot-password form, and on ProfileFragment
 * 1 opens login, 2 opens register, 3 logs out, 4 opens the policy page named by argument.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, argument, kind, which differs from the field order.
     * argument is read only by the policy branch, so it may be null for the others.
     */
    public AccountClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                String email = activity.emailInput.getText().toString().trim();
                String password = activity.passwordInput.getText().toString().trim();
                if (email.isEmpty() || password.isEmpty()) {
                    Toast.makeText(activity, "সব তথ্য পূরণ করুন", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The length is taken after trimming: "abc" is refused, while "abcd" is accepted.
                if (password.length() < 4) {
                    Toast.makeText(activity, "পাসওয়ার্ড কমপক্ষে ৪ অক্ষরের হতে হবে", Toast.LENGTH_SHORT).show();
                    return;
                }
                // BackgroundTask kind 0 does the sending off the main thread. This method returns
                // at once and shows no result itself.
                new Thread(new BackgroundTask(activity, email, password, 0)).start();
                return;
            }
            case 1: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                fragment.requireActivity().startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                return;
            }
            case 2: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                fragment.requireActivity().startActivity(new Intent(fragment.getContext(), RegisterActivity.class));
                return;
            }
            case 3: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                // Only these five keys are removed, so other values in the same preferences
                // survive log out. apply() updates the in-memory values at once, before showUser
                // runs.
                fragment.prefs.edit().remove("isLoggedIn").remove("user_name").remove("user_email")
                        .remove("user_phone").remove("user_created_at").apply();
                Toast.makeText(fragment.getContext(), "লগ আউট সফল হয়েছে", Toast.LENGTH_SHORT).show();
                fragment.showUser();
                return;
            }
            // Every kind above 3 lands here. argument must be a String or the cast throws; it is
            // passed on as the policy_type extra.
            default: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                Intent intent = new Intent(fragment.getContext(), PolicyActivity.class);
                intent.putExtra("policy_type", (String) this.argument);
                fragment.requireActivity().startActivity(intent);
                return;
            }
        }
    }
}
