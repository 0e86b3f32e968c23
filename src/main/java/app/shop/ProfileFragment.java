/*
 * Builds the profile page from fragment_profile, keeps its view references in fields and hooks
 * each button to AccountClickListener: kinds 1 to 3 for login, register and logout, and kind 4
 * plus a key for each policy page. showUser then reads the login flag and the saved user fields
 * from the shared preferences and shows one of the two layouts. showUser depends on the prefs and
 * view fields set in onCreateView, so it can only run once the view has been built.
 */
package app.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sbbrand.R;

/**
 * Bottom-bar profile page. Logged in (MyAppPrefs isLoggedIn) it shows the saved user and a log out
 * button; logged out it leads to login and register. The policy links open PolicyActivity.
 */
public class ProfileFragment extends Fragment {
    public SharedPreferences prefs;
    public LinearLayout userLayout, guestLayout;
    public TextView nameText, emailText, phoneText, createdText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // This is the same MyAppPrefs file that LoginActivity opens, so the login state and user
        // fields written there are visible here.
        this.prefs = getContext().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        this.userLayout = view.findViewById(R.id.userLayout);
        this.guestLayout = view.findViewById(R.id.guestLayout);
        this.nameText = view.findViewById(R.id.profileName);
        this.emailText = view.findViewById(R.id.profileEmail);
        this.phoneText = view.findViewById(R.id.profilePhone);
        this.createdText = view.findViewById(R.id.profileCreatedAt);
        view.findViewById(R.id.loginButton).setOnClickListener(new AccountClickListener(this, null, 1));
        view.findViewById(R.id.registerButton).setOnClickListener(new AccountClickListener(this, null, 2));
        view.findViewById(R.id.logoutButton).setOnClickListener(new AccountClickListener(this, null, 3));
        // With kind 4 the string names which policy page to open; the five policy links differ
        // only in this key.
        view.findViewById(R.id.privacyPolicy).setOnClickListener(new AccountClickListener(this, "privacy", 4));
        view.findViewById(R.id.returnPolicy).setOnClickListener(new AccountClickListener(this, "return", 4));
        view.findViewById(R.id.refundPolicy).setOnClickListener(new AccountClickListener(this, "refund", 4));
        view.findViewById(R.id.aboutApp).setOnClickListener(new AccountClickListener(this, "about", 4));
        view.findViewById(R.id.aboutDeveloper).setOnClickListener(new AccountClickListener(this, "developer", 4));
        // Runs last so that every field it touches is already assigned.
        showUser();
        return view;
    }

    public final void showUser() {
        // A missing flag counts as logged out, and a missing user field shows as an empty value
        // after its label.
        if (this.prefs.getBoolean("isLoggedIn", false)) {
            this.nameText.setText(this.prefs.getString("user_name", ""));
            this.emailText.setText("ইমেইল: " + this.prefs.getString("user_email", ""));
            this.phoneText.setText("মোবাইল: " + this.prefs.getString("user_phone", ""));
            this.createdText.setText("সদস্য হয়েছেন: " + this.prefs.getString("user_created_at", ""));
            this.userLayout.setVisibility(View.VISIBLE);
            this.guestLayout.setVisibility(View.GONE);
            // The early return keeps the guest branch below from overriding the visibility just
            // set.
            return;
        }
        this.userLayout.setVisibility(View.GONE);
        this.guestLayout.setVisibility(View.VISIBLE);
    }
}
