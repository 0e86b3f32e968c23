/*
 * Builds the checkout form, then fills the order summary and the amounts from the intent before
 * wiring the confirm button. For a cart, the lines come from the items and the amounts from the
 * extras as sent. For a single product the total is unit price times quantity, and the delivery
 * charge is worked out here. The product, quantity and prices are kept on the activity, which is
 * passed to the confirm listener along with the source.
 */
package com.belrelia.sbbrand;

import app.shop.ActionClickListener;
import app.shop.CartItem;
import app.shop.CatalogProduct;
import app.shop.TextInputWatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import base.BaseActivity;

import java.util.ArrayList;

/**
 * Order form for one product (extras product, quantity) or for the cart (source "cart",
 * cart_items, subtotal, delivery_charge, total_price). Confirm is ActionClickListener kind 1.
 */
public class BuyNowActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public EditText nameInput, phoneInput, addressInput;
    public RadioGroup paymentGroup;
    public LottieAnimationView loadingView;
    public CatalogProduct product;
    public int quantity = 1;
    public double totalPrice = 0.0;
    public double deliveryCharge = 0.0;

    /**
     * The price the customer pays for one piece: the discount price when there is one.
     */
    public static double unitPrice(CatalogProduct product) {
        // A null, empty or "0" discount falls back to the list price: with price "500" and
        // discount "450" the result is 450.0, and with discount "0" it is 500.0. A price that
        // fails to parse, null included, gives 0.0 through the catch.
        String price = product.discountPrice;
        if (price == null || price.isEmpty() || price.equals("0")) {
            price = product.price;
        }
        try {
            return Double.parseDouble(price);
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_now);
        nameInput = findViewById(R.id.nameInput);
        phoneInput = findViewById(R.id.phoneInput);
        addressInput = findViewById(R.id.addressInput);
        paymentGroup = findViewById(R.id.paymentGroup);
        loadingView = findViewById(R.id.loadingView);
        TextView summaryText = findViewById(R.id.orderSummaryText);
        TextView amountText = findViewById(R.id.orderAmountText);
        Button confirmButton = findViewById(R.id.confirmOrderButton);
        // Only the phone field gets a watcher, of kind 0.
        phoneInput.addTextChangedListener(new TextInputWatcher(this, 0));

        String source = getIntent().getStringExtra("source");
        String lines = "";
        double subtotal;
        if ("cart".equals(source)) {
            // When cart_items is missing the summary stays empty, but the amounts from the extras
            // are still shown.
            ArrayList items = getIntent().getParcelableArrayListExtra("cart_items");
            if (items != null) {
                for (Object obj : items) {
                    CartItem item = (CartItem) obj;
                    // Each line shows price times quantity, e.g. price "250" with quantity 2 gives
                    // "= ৳500.0", since a double prints with its decimal.
                    lines += item.productName + " x" + item.quantity + " = \u09f3" + Double.parseDouble(item.price) * item.quantity + "\n";
                }
            }
            // In cart mode no amount is recomputed from the items; the subtotal and delivery
            // charge are read as the extras carry them, and each defaults to 0.0.
            subtotal = getIntent().getDoubleExtra("subtotal", 0.0);
            deliveryCharge = getIntent().getDoubleExtra("delivery_charge", 0.0);
        } else {
            product = getIntent().getParcelableExtra("product");
            quantity = getIntent().getIntExtra("quantity", 1);
            // E.g. a unit price of 450 times 2 gives 900.0, so the charge below is 100 and the
            // shown total is 1000.0; 3 pieces give 1350.0 and no charge.
            totalPrice = unitPrice(product) * quantity;
            // orders under 1000 pay a flat delivery charge, as the cart counts it
            deliveryCharge = totalPrice < 1000.0 ? 100.0 : 0.0;
            subtotal = totalPrice;
            lines = product.name + " x" + quantity + " = \u09f3" + totalPrice;
        }
        // Trimming drops the newline left after the last cart line.
        summaryText.setText(lines.trim());
        // The shown total is always subtotal plus delivery charge, in both modes.
        amountText.setText("Subtotal Price: \u09f3" + subtotal + "\nDelivery Charge: \u09f3" + deliveryCharge
                + "\nTotal Price: \u09f3" + (subtotal + deliveryCharge));
        confirmButton.setOnClickListener(new ActionClickListener(this, source, 1));
    }
}
