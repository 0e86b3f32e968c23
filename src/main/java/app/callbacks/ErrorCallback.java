/*
 * Shows a failed Volley register request to the user. kind is never checked, so every value takes
 * the default branch. target must therefore be a RegisterActivity, or the cast throws before
 * anything is logged. The error goes to the log under VOLLEY_ERROR and into a long toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener; kind 6 reports a failed register request on RegisterActivity.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            default:
                com.belrelia.sbbrand.RegisterActivity activity = (com.belrelia.sbbrand.RegisterActivity) this.target;
                Log.e("VOLLEY_ERROR", "Register error: " + error);
                Toast.makeText(activity, "নেটওয়ার্ক সমস্যা: " + error, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
