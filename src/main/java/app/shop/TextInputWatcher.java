/*
 * A TextWatcher whose kind picks the host it serves; host is cast to the type that kind expects,
 * and only onTextChanged acts. Kind 0, on BuyNowActivity, hides the keyboard when the input is
 * exactly 11 characters. Kind 1, on LoginActivity, hides it when the input ends with ".com". Any
 * other kind refreshes a SearchView's state on every change.
 */
package app.shop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import com.belrelia.sbbrand.BuyNowActivity;
import com.belrelia.sbbrand.LoginActivity;

public final class TextInputWatcher implements TextWatcher {
    public final int kind;
    public final KeyEvent.Callback host;

    public TextInputWatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.host = callback;
    }

    private final void handleChangeOffsets(int start, int count, int after, CharSequence s) {
    }

    private final void handleTextCount(int start, int count, int after, CharSequence s) {
    }

    private final void handleBeforeChange(int start, int count, int after, CharSequence s) {
    }

    private final void validateEditable(Editable s) {
    }

    private final void handleEditable(Editable s) {
    }

    private final void clearEditable(Editable s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        View currentFocus;
        switch (this.kind) {
            case 0:
                BuyNowActivity buyNowActivity = (BuyNowActivity) this.host;
                // hide the keyboard once a full 11-digit phone number is typed
                if (charSequence.length() == 11) {
                    currentFocus = buyNowActivity.getCurrentFocus();
                    // With no focused view there is no window token to use, so nothing happens.
                    if (currentFocus != null) {
                        ((InputMethodManager) buyNowActivity.getSystemService("input_method"))
                                .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                return;
            case 1:
                if (charSequence.toString().endsWith(".com")) {
                    LoginActivity loginActivity = (LoginActivity) this.host;
                    View view = loginActivity.emailInput;
                    InputMethodManager inputMethodManager = (InputMethodManager) loginActivity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return;
            default:
                SearchView searchView = (SearchView) this.host;
                Editable text = searchView.u.getText();
                // The search view's current text is stored first, and the visibility and state
                // updates below read from it.
                searchView.g0 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.v(!isEmpty);
                // 8 is View.GONE and 0 is View.VISIBLE. B is shown only when e0 is set, U is not
                // and the text is empty, and in that case z is hidden.
                int visibility = 8;
                if (searchView.e0 && !searchView.U && isEmpty) {
                    searchView.z.setVisibility(View.GONE);
                    visibility = 0;
                }
                searchView.B.setVisibility(visibility);
                searchView.r();
                searchView.u();
                // The call inside runs only when the text differs from the value saved at the end
                // of the previous call. That value is replaced right after, so identical text
                // twice in a row triggers it once.
                if (!(searchView.P == null || TextUtils.equals(charSequence, searchView.f0))) {
                    searchView.P.b(charSequence.toString());
                }
                searchView.f0 = charSequence.toString();
                return;
        }
    }
}
