/*
 * Fills a product detail screen from the CatalogProduct passed as the "product" extra and connects
 * its controls. Images, name, category, price and description come straight from the product. A
 * discountPrice other than "0" turns on a struck-through price, a second price and a percent
 * badge. ProductDetailsClickListener handles decrease, increase and wishlist with codes 0 to 2,
 * and ProductActionClickListener handles buy now and add to cart with codes 0 and 1 and receives
 * the product. getQuantity turns the quantity field into a number of at least 1.
 */
package com.belrelia.sbbrand;

import util.ColorUtils;

import listener.SliderItemClickListener;

import app.shop.CatalogProduct;
import app.shop.ProductActionClickListener;
import app.shop.ProductDetailsClickListener;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.denzcoskun.imageslider.ImageSlider;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import slider.SliderImage;

/**
 * Detail screen for a parcelled CatalogProduct. It shows images, prices, a discount badge, quantity, and
 * buy, cart and wishlist actions.
 */
public class ProductDetailsActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public TextView productNameText, categoryText, priceText, originalPriceText, discountText,
            descriptionText;
    public Button buyNowButton, addToCartButton, wishlistButton;
    public EditText quantityInput;
    public ImageButton increaseButton, decreaseButton;
    public ImageSlider imageSlider;
    public LinearLayout actionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        // Set status bar color
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.color_primary));

        // View Initialization
        imageSlider = findViewById(R.id.productImageSlider); // ImageSlider ব্যবহার করুন
        productNameText = findViewById(R.id.productNameText);
        categoryText = findViewById(R.id.categoryText);
        priceText = findViewById(R.id.priceText);
        originalPriceText = findViewById(R.id.originalPriceText);
        discountText = findViewById(R.id.discountText);
        descriptionText = findViewById(R.id.descriptionText);
        quantityInput = findViewById(R.id.quantityInput);
        buyNowButton = findViewById(R.id.buyNowButton);
        actionLayout = findViewById(R.id.actionLayout);
        wishlistButton = findViewById(R.id.wishlistButton);
        addToCartButton = findViewById(R.id.addToCartButton);
        decreaseButton = findViewById(R.id.decreaseButton);
        increaseButton = findViewById(R.id.increaseButton);

        // Receive the product
        CatalogProduct product =
                getIntent().getParcelableExtra("product");

        // Fill in the product data
        if (product != null) {

            // Without a product extra nothing is filled in, yet the listeners below are still
            // attached and the action listeners receive null.
            final String productPriceStr = product.price;
            final String originalPriceStr = product.discountPrice;

            // Image slider setup
            ArrayList<SliderImage> slideModels = new ArrayList<>();
            // A null imageUrls list leaves slideModels empty, so the slider still gets a list,
            // never null.
            if (product.imageUrls != null) {
                for (String url : (List<String>) product.imageUrls) {
                    slideModels.add(new SliderImage(url, 2));
                }
            }
            imageSlider.a(slideModels, 2);

            imageSlider.setItemClickListener(new SliderItemClickListener(this, product, 17, false));

            // Other product data
            productNameText.setText(product.name);
            categoryText.setText("Category: " + product.category);
            priceText.setText("\u09f3" + productPriceStr);
            descriptionText.setText(product.description);

            // A second price other than "0" strikes through the first one and shows the discount
            if (originalPriceStr != null && !originalPriceStr.equals("0")) {

                // The string "0" means there is no second price. Any other non-null value, even
                // one that is not a number, is shown and strikes through priceText.
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setText("\u09f3" + originalPriceStr);
                priceText.setPaintFlags(
                        priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                );

                try {
                    // Both strings must parse as doubles; if either fails, only the badge is
                    // hidden, while the struck price and the second price stay visible.
                    double current = Double.parseDouble(productPriceStr);
                    double original = Double.parseDouble(originalPriceStr);

                    // The percent is taken relative to price. A price of 500 with a discountPrice
                    // of 400 gives (500-400)/500*100 = 20, shown as "20% OFF". A discountPrice of
                    // 500 or more gives 0 or less and hides the badge.
                    int percent = (int) Math.round(((current - original) / current) * 100.0);

                    if (percent > 0) {
                        discountText.setVisibility(View.VISIBLE);
                        discountText.setText(percent + "% OFF");
                    } else {
                        discountText.setVisibility(View.GONE);
                    }

                } catch (NumberFormatException e) {
                    discountText.setVisibility(View.GONE);
                }

            } else {
                originalPriceText.setVisibility(View.GONE);
                discountText.setVisibility(View.GONE);
            }
        }

        // Quantity Buttons Logic
        decreaseButton.setOnClickListener(new ProductDetailsClickListener(this,0));
        increaseButton.setOnClickListener(new ProductDetailsClickListener(this,1));

        // Buy Now / Add to Cart
        buyNowButton.setOnClickListener(new ProductActionClickListener(this, product,0));
        addToCartButton.setOnClickListener(new ProductActionClickListener(this, product,1));

        // Wishlist
        wishlistButton.setOnClickListener(new ProductDetailsClickListener(this,2));
    }


    /**
     * Reads the quantity field and falls back to 1 when the trimmed text is not an int, which
     * includes values too large for an int. It raises 0 and negative values to 1, so "5" gives 5,
     * "abc" gives 1 and "-3" gives 1.
     */
    public final int getQuantity() {
        String qtyStr = quantityInput.getText().toString().trim();
        int quantity = 1;
        try {
            quantity = Integer.parseInt(qtyStr);
        } catch (NumberFormatException e) {
            // Default 1 used if input is invalid
        }
        return Math.max(quantity, 1);
    }

}
