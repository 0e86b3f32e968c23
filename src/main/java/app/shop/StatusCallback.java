package app.shop;

import android.widget.Toast;

import com.belrelia.sbbrand.OrderListActivity;
import network.ErrorListener;
import network.RequestError;
import network.SuccessListener;

public final class StatusCallback implements SuccessListener, ErrorListener {
    public final MultiTypeAdapter owner;

    public StatusCallback(MultiTypeAdapter multiTypeAdapter) {
        this.owner = multiTypeAdapter;
    }

    @Override
    public void onErrorResponse(RequestError volleyError) {
        Toast.makeText((OrderListActivity) this.owner.context, "Error: " + volleyError.getMessage(), 0).show();
    }

    @Override
    public void onResponse(Object obj) {
        MultiTypeAdapter multiTypeAdapter = this.owner;
        String str = (String) obj;
        Toast.makeText((OrderListActivity) multiTypeAdapter.context, "Status Updated!", 0).show();
    }
}
