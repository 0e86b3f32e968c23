/*
 * Error listener bound to a MultiTypeAdapter. Every kind takes the default branch, which shows a
 * short toast on the adapter's context and leaves the adapter's rows as they are.
 */
package callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.shop.MultiTypeAdapter;

/**
 * Error listener of an adapter's request. Kind 2: removing a cart row failed; the row stays.
 */
public final class AdapterCallback implements Response.ErrorListener {
    /**
     * The kind only selects the message, and the switch gives every value the same toast.
     */
    public final int kind;
    public final MultiTypeAdapter adapter;

    public AdapterCallback(int kind, MultiTypeAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            default:
                Toast.makeText((Context) this.adapter.context, "পণ্যটি সরানো যায়নি", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
