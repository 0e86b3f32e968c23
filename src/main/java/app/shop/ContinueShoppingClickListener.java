package app.shop;

import android.view.View;

import com.belrelia.sbbrand.MainActivity;
import com.belrelia.sbbrand.R;

/**
 * Kind 4: the cart's "continue shopping" button goes back to the home screen, as the bottom bar's
 * home item does.
 */
public final class ContinueShoppingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContinueShoppingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                MainActivity mainActivity = (MainActivity) ((CartFragment) this.target).requireActivity();
                mainActivity.toolbar.setTitle("Demo Store");
                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
                return;
        }
    }
}
