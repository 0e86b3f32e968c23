/*
 * A single Volley success listener whose kind chooses among five unrelated responses, casting
 * target and argument to the types that case expects. Kind 0 removes a cart item from an adapter,
 * and kinds 1 and 2 load categories and products into a HomeFragment and an SQLite cache. Kind 3
 * records an added product's image and swaps buttons on the product screen, and any other kind
 * completes registration. The response is a String for 0, 3 and default, and a JSONObject for 1
 * and 2. A kind paired with the wrong target fails with ClassCastException at the first cast.
 */
package app.shop;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import com.belrelia.sbbrand.LoginActivity;
import com.belrelia.sbbrand.ProductDetailsActivity;
import com.belrelia.sbbrand.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler implements Response.Listener {
    /**
     * Pairs by case: 0 takes MultiTypeAdapter and CartItem, 1 and 2 take HomeFragment and
     * DatabaseHolder, 3 takes ProductDetailsActivity and CatalogProduct, and others take
     * RegisterActivity and the user name.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResponseHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onResponse(Object response) {
        int kind = this.kind;
        // Stays "" in case 3 when the product has no image URLs.
        String imageUrl = "";
        // Insert index for the cache loops in cases 1 and 2; it starts at 0 on every call.
        int row = 0;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                CartItem cartItem = (CartItem) argument;
                String message = (String) response;
                Context context = (Context) adapter.context;
                ArrayList items = adapter.items;
                // The match is by product name, not by object, so the first item with that name is
                // removed. A result of -1 means it is no longer in the list, and only a toast
                // follows.
                int position = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (((CartItem) items.get(i)).productName.equals(cartItem.productName)) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    items.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rows from the removed position onward are rebound, so the positions they
                    // captured when bound (as QuantityClickListener does) shift down by one.
                    adapter.notifyItemRangeChanged(position, items.size());
                    ((OrderSuccessListener) adapter.userContext).fragment.updateTotals();
                    Toast.makeText(context, "\u09aa\u09a3\u09cd\u09af\u099f\u09bf \u0995\u09be\u09b0\u09cd\u099f \u09a5\u09c7\u0995\u09c7 \u09b8\u09b0\u09be\u09a8\u09cb \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, "\u09b8\u09b0\u09be\u09a8\u09cb\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u0996\u09c1\u0981\u099c\u09c7 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                DatabaseHolder databaseHolder = (DatabaseHolder) argument;
                JSONObject jSONObject = (JSONObject) response;
                ArrayList products = HomeFragment.products;
                // When the fragment is detached the whole response is dropped, including setting
                // categoriesLoaded.
                if (fragment.isAdded()) {
                    if ("success".equals(jSONObject.optString("status"))) {
                        // Categories are appended to whatever fragment.categories already holds,
                        // and the table below is rewritten from that whole list.
                        JSONArray optJSONArray = jSONObject.optJSONArray("categories");
                        if (optJSONArray != null) {
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                if (optJSONObject != null) {
                                    fragment.categories.add(new CategoryItem(optJSONObject.optString("title"), optJSONObject.optString("item_key"), optJSONObject.optString("image_url")));
                                }
                            }
                        }
                        List categories = fragment.categories;
                        SQLiteOpenHelper sQLiteOpenHelper = databaseHolder.database;
                        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                        // The delete and the inserts share one transaction: an exception before
                        // setTransactionSuccessful makes endTransaction roll back, so the previous
                        // rows remain. getWritableDatabase returns the same open database, so the
                        // delete joins this transaction.
                        writableDatabase.beginTransaction();
                        try {
                            sQLiteOpenHelper.getWritableDatabase().delete("category", (String) null, (String[]) null);
                            int size = categories.size();
                            while (row < size) {
                                CategoryItem categoryItem = (CategoryItem) categories.get(row);
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("title", categoryItem.title);
                                contentValues.put("item_key", categoryItem.itemKey);
                                contentValues.put("image_url", categoryItem.imageUrl);
                                writableDatabase.insert("category", (String) null, contentValues);
                                row++;
                            }
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                        // Categories are shown only after the cache commits; a failed status skips
                        // both.
                        fragment.showCategories();
                    }
                    // Set whether or not the status was success, so a failed answer still counts
                    // as finished for checkAllLoaded.
                    fragment.categoriesLoaded = true;
                    fragment.checkAllLoaded();
                    return;
                }
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                DatabaseHolder databaseHolder = (DatabaseHolder) argument;
                JSONObject jSONObject = (JSONObject) response;
                ArrayList products = HomeFragment.products;
                if (fragment.isAdded()) {
                    if ("success".equals(jSONObject.optString("status"))) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("products");
                        // Unlike categories, the shared static product list is cleared first, so
                        // it holds only this response.
                        HomeFragment.products.clear();
                        if (optJSONArray != null) {
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                if (optJSONObject != null) {
                                    JSONArray imageArray = optJSONObject.optJSONArray("image_urls");
                                    ArrayList imageUrls = new ArrayList();
                                    String firstImage;
                                    // The first URL becomes the main image and all of them are
                                    // kept. No images gives "" and an empty list.
                                    if (imageArray != null && imageArray.length() > 0) {
                                        firstImage = imageArray.optString(0);
                                        for (int j = 0; j < imageArray.length(); j++) {
                                            imageUrls.add(imageArray.optString(j));
                                        }
                                    } else {
                                        firstImage = "";
                                    }
                                    HomeFragment.products.add(new CatalogProduct(optJSONObject.optString("product_name"), optJSONObject.optString("item_key"), optJSONObject.optString("price"), optJSONObject.optString("discount_price"), optJSONObject.optString("description"), firstImage, imageUrls));
                                }
                            }
                        }
                        // Products are shown before the cache write, so the display does not wait
                        // on the database.
                        fragment.showProducts();
                        List savedProducts = HomeFragment.products;
                        SQLiteOpenHelper sQLiteOpenHelper = databaseHolder.database;
                        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                        // This delete runs before beginTransaction and commits on its own. An
                        // exception among the inserts rolls back only the inserts, which leaves
                        // the table empty.
                        sQLiteOpenHelper.getWritableDatabase().delete("product", (String) null, (String[]) null);
                        writableDatabase.beginTransaction();
                        try {
                            int size = savedProducts.size();
                            while (row < size) {
                                CatalogProduct product = (CatalogProduct) savedProducts.get(row);
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name", product.name);
                                contentValues.put("item_key", product.category);
                                contentValues.put("price", product.price);
                                contentValues.put("discount_price", product.discountPrice);
                                contentValues.put("description", product.description);
                                contentValues.put("image_url", product.imageUrl);
                                // The list is stored as one comma-joined string, as in
                                // ["a.jpg","b.jpg"] becoming "a.jpg,b.jpg".
                                contentValues.put("image_urls", TextUtils.join(",", product.imageUrls));
                                writableDatabase.insert("product", (String) null, contentValues);
                                row++;
                            }
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    }
                    fragment.productsLoaded = true;
                    fragment.checkAllLoaded();
                    return;
                }
                return;
            }
            case 3: {
                ProductDetailsActivity activity = (ProductDetailsActivity) target;
                CatalogProduct product = (CatalogProduct) argument;
                String message = (String) response;
                int code = ProductDetailsActivity.DEFAULT_CODE;
                List list = product.imageUrls;
                // The response text is not inspected: any successful answer is treated as an added
                // item.
                if (!(list == null || list.isEmpty())) {
                    imageUrl = (String) product.imageUrls.get(0);
                }
                SharedPreferences.Editor edit = activity.getSharedPreferences("MyCartPrefs", Context.MODE_PRIVATE).edit();
                // Cart responses carry no images, so CartLoadListener reads this key back later.
                // It is the product name prefixed with "image_url_", and it holds the first image
                // or "".
                edit.putString("image_url_" + product.name, imageUrl);
                edit.apply();
                Toast.makeText(activity, "Added to cart!", Toast.LENGTH_SHORT).show();
                activity.buyNowButton.setVisibility(View.GONE);
                activity.addToCartButton.setVisibility(View.GONE);
                activity.actionLayout.setVisibility(View.VISIBLE);
                // AddToCartButtonsReset is posted to run after 5000 ms. Handler() binds to the
                // current thread's looper, which is the main thread because Volley delivers
                // responses there by default.
                new Handler().postDelayed(new AddToCartButtonsReset(10, activity), 5000);
                return;
            }
            default: {
                RegisterActivity activity = (RegisterActivity) target;
                String userName = (String) argument;
                String body = (String) response;
                int code = RegisterActivity.DEFAULT_CODE;
                activity.getClass();
                // The raw body is logged in full under the tag SERVER_RESPONSE before parsing.
                Log.d("SERVER_RESPONSE", "Response: " + body);
                try {
                    JSONObject jSONObject = new JSONObject(body);
                    // On success the name is saved under user_name in MyAppPrefs, the key
                    // CartFragment and OrderSuccessListener read to decide whether someone is
                    // logged in. The activity then opens LoginActivity and finishes. Otherwise the
                    // server's message is shown.
                    if (jSONObject.getString("status").equals("success")) {
                        SharedPreferences.Editor edit = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit();
                        edit.putString("user_name", userName);
                        edit.apply();
                        Toast.makeText(activity, "\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09b8\u09ab\u09b2", Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                        return;
                    }
                    Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "\u09aa\u09be\u09b8\u09bf\u0982 \u09b8\u09ae\u09b8\u09cd\u09af\u09be: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
