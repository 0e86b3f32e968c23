/*
 * Carries a server answer to the forgot-password screen on the UI thread. Every kind takes the
 * default branch: it parses data's text as JSON, toasts its message, and finishes the activity
 * when status is success. A parse failure or a missing key toasts the exception message instead.
 */
package result;

import android.widget.Toast;

import com.belrelia.sbbrand.ForgotPasswordActivity;

import org.json.JSONObject;

/**
 * Runs a server answer on the UI thread; kind 1 shows the forgot-password answer
 * ({status, message}) and closes the screen on success.
 */
public final class ResponseRunnable implements Runnable {
    public final Object target;
    public final Object data;
    public final int kind;

    public ResponseRunnable(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                try {
                    JSONObject json = new JSONObject(this.data.toString());
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                    // equals is case-sensitive, so any status other than exactly success keeps the
                    // screen open.
                    if (json.getString("status").equals("success")) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "পাসিং সমস্যা: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
