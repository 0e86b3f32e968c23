/*
 * Text watcher for the registration screen that hides the soft keyboard once an input looks
 * complete. Type 0 reacts to phone text reaching 11 characters, and any other type reacts to text
 * ending in ".com". Only onTextChanged does any work; the after and before callbacks and the
 * private helpers do nothing.
 */
package app.shop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belrelia.sbbrand.RegisterActivity;

public final class KeyboardHideWatcher implements TextWatcher {
    public final int type;
    public final RegisterActivity activity;

    public KeyboardHideWatcher(RegisterActivity registerActivity, int i) {
        this.type = i;
        this.activity = registerActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 0:
                // Equality is exact, so the keyboard hides when the 11th character is typed and
                // also when deleting back from 12 to 11, but not for longer text.
                if (s.length() == 11) {
                    RegisterActivity registerActivity = this.activity;
                    View view = registerActivity.phoneInput;
                    // If the input method service is unavailable, nothing happens.
                    InputMethodManager inputMethodManager2 = (InputMethodManager) registerActivity.getSystemService("input_method");
                    if (inputMethodManager2 == null) {
                        return;
                    }
                    // The token comes from the phone field's window, which is the activity window
                    // the focused field belongs to.
                    inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                if (s.toString().endsWith(".com")) {
                    RegisterActivity registerActivity = this.activity;
                    // The token is taken from the password field rather than from the watched
                    // field.
                    View view = registerActivity.passwordInput;
                    InputMethodManager inputMethodManager = (InputMethodManager) registerActivity.getSystemService("input_method");
                    if (inputMethodManager == null) {
                        return;
                    }
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
        }
    }

    private final void onEditDone(Editable editable) {
    }

    private final void onEditStart(Editable editable) {
    }

    private final void onTextEvent(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextEventAlt(int i, int i2, int i3, CharSequence charSequence) {
    }
}
