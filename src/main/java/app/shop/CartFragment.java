/*
 * Shows the signed-in user's cart as a list, loads it from the server and keeps the summary and
 * empty-state panels in step with the items. onCreateView inflates the layout and looks up the
 * views. It builds an adapter that shares the fragment's cartItems list, registers a result
 * callback for checkout, and sends a GET request whose CartLoadListener handlers refill cartItems.
 * updateTotals and updateEmptyState are the common exit after a change: loads, clears, quantity
 * edits and removals made by other classes call one or both. Both methods touch views found in
 * onCreateView, so that method must have run first.
 */
package app.shop;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.belrelia.sbbrand.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import network.AppRequestQueue;

public class CartFragment extends Fragment {
    /**
     * Shared by reference with the adapter (its items field is set to this same list), so filling
     * or clearing it here changes the rows once the adapter is notified.
     */
    public final ArrayList cartItems = new ArrayList();
    public RecyclerView cartList;
    public Button checkoutButton;
    public Button continueButton;
    public MultiTypeAdapter adapter;
    /**
     * Set by updateTotals to 100 when the subtotal is above zero and below 1000, otherwise 0.
     */
    public double deliveryCharge = 0.0;
    public TextView deliveryText;
    public LinearLayout emptyLayout;
    public LottieAnimationView emptyAnimation;
    public ActivityResultLauncher resultLauncher;
    public ProgressBar progressBar;
    public LinearLayout summaryLayout;
    public double subtotal = 0.0;
    public TextView subtotalText;
    public double total = 0.0;
    public TextView totalText;

    /**
     * The choice depends only on cartItems. When it is empty, the animation is rewound to the
     * start and played on every call, so onResume and each reload replay it.
     */
    public final void updateEmptyState() {
        if (this.cartItems.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.cartList.setVisibility(View.GONE);
            this.summaryLayout.setVisibility(View.GONE);
            this.emptyAnimation.setVisibility(View.VISIBLE);
            this.emptyAnimation.setProgress(0.0f);
            this.emptyAnimation.playAnimation();
            return;
        }
        this.emptyLayout.setVisibility(View.GONE);
        this.cartList.setVisibility(View.VISIBLE);
        this.summaryLayout.setVisibility(View.VISIBLE);
        // A running animation is cancelled before it is hidden, so it does not keep animating out
        // of sight.
        if (this.emptyAnimation.isAnimating()) {
            this.emptyAnimation.cancelAnimation();
        }
        this.emptyAnimation.setVisibility(View.GONE);
    }

    /**
     * Sums price times quantity over adapter.items, which is the same list as cartItems. The price
     * is a string parsed on every call, so a non-numeric price throws NumberFormatException out of
     * this method. Example: "250" x2 plus "300" x1 gives a subtotal of 800.0.
     */
    public final void updateTotals() {
        ArrayList items = this.adapter.items;
        int size = items.size();
        double d = 0.0;
        int i = 0;
        while (i < size) {
            CartItem cartItem = (CartItem) items.get(i);
            i++;
            d += Double.parseDouble(cartItem.price) * ((double) cartItem.quantity);
        }
        this.subtotal = d;
        // A zero subtotal covers both an empty list and items whose prices are all zero. The zero
        // texts are written but then hidden together with the checkout button.
        if (d == 0.0) {
            this.total = 0.0;
            this.deliveryCharge = 0.0;
            this.subtotalText.setText("Subtotal Price: \u09f30");
            this.deliveryText.setText("Delivery Charge: \u09f30");
            this.totalText.setText("Total Price: \u09f30");
            this.checkoutButton.setVisibility(View.GONE);
            this.subtotalText.setVisibility(View.GONE);
            this.deliveryText.setVisibility(View.GONE);
            this.totalText.setVisibility(View.GONE);
            return;
        }
        // orders under 1000 pay a flat delivery charge
        this.deliveryCharge = d < 1000.0d ? 100.0d : 0.0d;
        // The test is strictly below 1000. Example: a subtotal of 800.0 gives total 900.0, and a
        // subtotal of exactly 1000.0 pays no charge. Concatenating a double prints it with a
        // decimal part, as in "900.0".
        this.total = this.subtotal + this.deliveryCharge;
        TextView textView = this.subtotalText;
        textView.setText("Subtotal Price: \u09f3" + this.subtotal);
        TextView textView2 = this.deliveryText;
        textView2.setText("Delivery Charge: \u09f3" + this.deliveryCharge);
        this.totalText.setText("Total Price: \u09f3" + this.total);
        this.checkoutButton.setVisibility(View.VISIBLE);
        this.subtotalText.setVisibility(View.VISIBLE);
        this.deliveryText.setVisibility(View.VISIBLE);
        this.totalText.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters in this method. The result launcher is registered first, then views are found
     * and the adapter is attached, and only then does the load start. The closing calls use the
     * views and adapter set up here.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_cart, viewGroup, false);
        // register the checkout result callback before the fragment is created
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        OrderSuccessListener callback = new OrderSuccessListener(this);
        C0.c_2 registryProvider = new C0.c_2(23, this);
        if (f > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The launcher built below and the registration object share this AtomicReference, which
        // is how the launcher is tied to the OrderSuccessListener callback.
        AtomicReference reference = new AtomicReference();
        androidx.fragment.app.p_2 registration = new androidx.fragment.app.p_2(this, registryProvider, reference, contract, callback);
        if (f >= 0) {
            registration.a();
        } else {
            W.add(registration);
        }
        this.resultLauncher = new ActivityResultLauncher(reference);
        Context context = getContext();
        this.cartList = view.findViewById(R.id.cart_list);
        this.progressBar = view.findViewById(R.id.cart_progress);
        this.subtotalText = view.findViewById(R.id.subtotal_text);
        this.deliveryText = view.findViewById(R.id.delivery_text);
        this.totalText = view.findViewById(R.id.total_text);
        this.checkoutButton = view.findViewById(R.id.btn_checkout);
        this.summaryLayout = view.findViewById(R.id.layout_summary);
        this.emptyLayout = view.findViewById(R.id.layout_empty);
        this.emptyAnimation = view.findViewById(R.id.empty_animation);
        TextView titleView = view.findViewById(R.id.cart_title);
        this.continueButton = view.findViewById(R.id.btn_continue_shopping);
        this.cartList.setLayoutManager(new LinearLayoutManager(getContext()));
        Context adapterContext = getContext();
        OrderSuccessListener adapterListener = new OrderSuccessListener(this);
        // userContext holds a second OrderSuccessListener that serves only as a handle back to
        // this fragment: QuantityClickListener and ResponseHandler cast it to reach updateTotals.
        MultiTypeAdapter cartAdapter = new MultiTypeAdapter(3);
        cartAdapter.context = adapterContext;
        cartAdapter.items = this.cartItems;
        cartAdapter.userContext = adapterListener;
        this.adapter = cartAdapter;
        this.cartList.setAdapter(cartAdapter);
        this.continueButton.setOnClickListener(new ContinueShoppingClickListener(4, this));
        this.checkoutButton.setOnClickListener(new ActionClickListener(this, context, 2));
        // An empty stored user name means no one is logged in. In that case no request is sent and
        // the empty panel is shown.
        String string = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_name", "");
        if (string.isEmpty()) {
            Toast.makeText(context, "User not logged in", Toast.LENGTH_SHORT).show();
            updateEmptyState();
        } else {
            // Uri.encode escapes the name for the query string. The same listener class is used
            // twice: kind 0 handles the answer, and the instance passed as error listener handles
            // failures through onErrorResponse, which ignores kind.
            String str = "https://shop-api.example/store/get_cart_items.php?user_name=" + Uri.encode(string);
            this.progressBar.setVisibility(View.VISIBLE);
            AppRequestQueue.get(context).add(new StringRequest(Request.Method.GET, str, new CartLoadListener(this, context, 0), new CartLoadListener(this, context, 1)));
        }
        // These calls run at once, before the request answers, so the screen first shows the list
        // as it stands. The response handler repeats the same three calls when the data arrives.
        this.adapter.notifyDataSetChanged();
        updateTotals();
        updateEmptyState();
        return view;
    }

    @Override
    public final void onResume() {
        // Re-runs the empty-state check each time the fragment resumes, which restarts the empty
        // animation when the cart is empty.
        super.onResume();
        updateEmptyState();
    }
}
