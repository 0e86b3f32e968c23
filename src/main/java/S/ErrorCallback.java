package S;

import android.widget.Toast;

import app.shop.MultiTypeAdapter;

import com.belrelia.sbbrand.UserListActivity;

/**
 * Error of DeleteUserRequest: the list stays as it is.
 */
public final class ErrorCallback implements H0.o_2 {
    public final MultiTypeAdapter adapter;

    public ErrorCallback(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void b(H0.r_2 error) {
        Toast.makeText((UserListActivity) this.adapter.userContext, "Server error: " + error.getMessage(), 0).show();
    }
}
