/*
 * Shows a checkout summary and collects proof of a mobile payment: the chosen method, a
 * transaction ID and a screenshot. onCreate reads the amounts from the launching Intent, shows
 * price, delivery and total, and selects the default method. It then gives each of the three
 * method images and the upload, confirm and back buttons a PaymentOptionClickListener, with codes
 * 0 to 5. Picking a screenshot runs in order: a permission result with request code 101 opens a
 * content chooser with code 100, then onActivityResult stores the picked Uri in selectedScreenshot
 * and previews it.
 */
package com.belrelia.sbbrand;

import app.shop.ParamMap;
import app.shop.PaymentOptionClickListener;
import app.shop.CatalogProduct;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import base.BaseActivity;

public class OnlinePaymentActivity extends BaseActivity {

    public ImageView bkashImage, nagadImage, rocketImage, screenshotImage;
    public EditText transactionIdInput, receiverNumberInput;
    public TextView instructionText, productNameText, priceText, deliveryChargeText, totalText;

    public Button confirmButton, backButton, uploadScreenshotButton;

    public LottieAnimationView loadingAnimation;
    public View containerView;

    /**
     * Stays null until an image is picked, so any code that reads it must handle the case where no
     * screenshot was chosen.
     */
    public Uri selectedScreenshot = null;

    public static final int DEFAULT_CODE = 0;

    // Receiver number for each payment method
    public final ParamMap paymentNumbers = new ParamMap() {{
        put("bKash", "01700000001");
        put("Nagad", "01700000002");
        put("Rocket", "01700000001");
    }};

    /**
     * Default method that onCreate passes to selectPaymentMethod, so this option starts
     * highlighted; the value is also the key looked up in paymentNumbers.
     */
    public String selectedMethod = "bKash";
    public String productName = "";
    public double productPrice = 0.0;
    public double deliveryCharge = 0.0;
    public int quantity = 1;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only results for request code 100, the chooser opened below. A cancelled pick or
        // an empty result leaves any earlier screenshot in place.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedScreenshot = data.getData();
            screenshotImage.setImageURI(selectedScreenshot);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_payment);

        // Initialize Views
        bkashImage = findViewById(R.id.bkashImage);
        nagadImage = findViewById(R.id.nagadImage);
        rocketImage = findViewById(R.id.rocketImage);
        transactionIdInput = findViewById(R.id.transactionIdInput);
        receiverNumberInput = findViewById(R.id.receiverNumberInput);
        instructionText = findViewById(R.id.instructionText);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        containerView = findViewById(R.id.containerView);
        screenshotImage = findViewById(R.id.screenshotImage);
        confirmButton = findViewById(R.id.confirmButton);
        backButton = findViewById(R.id.backButton);
        uploadScreenshotButton = findViewById(R.id.uploadScreenshotButton);

        // Product Info TextViews
        productNameText = findViewById(R.id.paymentProductNameText);
        priceText = findViewById(R.id.paymentPriceText);
        deliveryChargeText = findViewById(R.id.deliveryChargeText);
        totalText = findViewById(R.id.totalText);

        // Get data from Intent
        productName = getIntent().getStringExtra("product_name");
        // The price falls back to the subtotal extra and then to 0.0, so a caller may send either
        // key; sending only subtotal=1500.0 gives a productPrice of 1500.0.
        productPrice = getIntent().getDoubleExtra("price", getIntent().getDoubleExtra("subtotal", 0.0));
        deliveryCharge = getIntent().getDoubleExtra("delivery_charge", 0.0);
        quantity = getIntent().getIntExtra("quantity", 1);

        // Fall back to the parcelled product and its extras
        if (productName == null || productName.isEmpty()) {
            CatalogProduct product = getIntent().getParcelableExtra("product");
            if (product != null) {
                productName = product.name;
                // This path reads different keys (totalPrice, deliveryCharge) than the direct one
                // (price, delivery_charge). If product is also null (a cart), the subtotal and
                // delivery_charge read above stay.
                productPrice = getIntent().getDoubleExtra("totalPrice", 0.0);
                deliveryCharge = getIntent().getDoubleExtra("deliveryCharge", 0.0);
                quantity = getIntent().getIntExtra("quantity", 1);
            }
        }

        // Quantity is not multiplied in: a price of 1200.0 and a delivery charge of 60.0 give
        // 1260.0 whatever quantity holds.
        double totalAmount = productPrice + deliveryCharge;

        // Show product info in UI
        productNameText.setText(productName != null ? productName : "Unknown Product");
        // Amounts are formatted to two decimals after a currency symbol, so 1260.0 is shown as
        // "1260.00".
        priceText.setText(String.format("Price: \u09f3%.2f", productPrice));
        deliveryChargeText.setText(String.format("Delivery Charge: \u09f3%.2f", deliveryCharge));
        totalText.setText(String.format("Total: \u09f3%.2f", totalAmount));

        // Payment selection setup
        selectPaymentMethod(selectedMethod);

        // The integer given to each PaymentOptionClickListener tells the shared listener which
        // control was tapped, and so which action it runs.
        bkashImage.setOnClickListener(new PaymentOptionClickListener(this, 0));
        nagadImage.setOnClickListener(new PaymentOptionClickListener(this, 1));
        rocketImage.setOnClickListener(new PaymentOptionClickListener(this, 2));
        uploadScreenshotButton.setOnClickListener(new PaymentOptionClickListener(this, 3));
        confirmButton.setOnClickListener(new PaymentOptionClickListener(this, 4));
        backButton.setOnClickListener(new PaymentOptionClickListener(this, 5));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser uses request code 100, which onActivityResult checks before it
                // accepts the image.
                startActivityForResult(Intent.createChooser(intent, "Select Payment Screenshot"), 100);
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Highlights the chosen method by setting the other two images to half opacity. It then
     * rebuilds the instruction text from the method name and a total recomputed from productPrice
     * and deliveryCharge, and fills the receiver field from paymentNumbers. onCreate calls it only
     * after the Intent amounts are read; an earlier call would show a total of 0.00.
     */
    public final void selectPaymentMethod(String method) {
        selectedMethod = method;
        bkashImage.setAlpha(method.equals("bKash") ? 1.0f : 0.5f);
        nagadImage.setAlpha(method.equals("Nagad") ? 1.0f : 0.5f);
        rocketImage.setAlpha(method.equals("Rocket") ? 1.0f : 0.5f);

        String number = (String) paymentNumbers.get(method);
        double totalAmount = productPrice + deliveryCharge;

        String instruction = "\u098f\u0987 " + method + " \u09a8\u09ae\u09cd\u09ac\u09b0\u09c7 \u09f3" + String.format("%.2f", totalAmount) + " Send Money \u0995\u09b0\u09c7 \u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09a8\u09b6\u099f \u0993 Transaction ID \u09a6\u09bf\u09af\u09bc\u09c7 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09a8\u09bf\u09b6\u09cd\u099a\u09bf\u09a4 \u0995\u09b0\u09c1\u09a8\u0964";
        instructionText.setText(instruction);
        receiverNumberInput.setText(number);

    }
}
