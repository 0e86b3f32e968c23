/*
 * Builds the home screen from three separate sources: slider images, categories and products. When
 * offline, each source is read from the local SQLite tables; when online, it is requested over
 * Volley. Offline loads set their loaded flag here, while online loads rely on each request's
 * listeners, and every completion ends in checkAllLoaded, which acts only once all three flags are
 * true. Online slider results are written back to the slider table by SlidersResponseListener, and
 * that table is what the offline branch reads later. The products list is static, so every
 * HomeFragment instance shares it.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.belrelia.sbbrand.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.AppContextHolder;
import network.AppRequestQueue;
import navigation.NavigationClickListener;
import slider.SliderImage;
import ui.UiThreadTask;

// HomeFragment ক্লাসটি একটি Fragment ক্লাস যা হোম পেজের প্রধান অংশ হিসেবে কাজ করে
public class HomeFragment extends Fragment {
    // এই ভেরিয়েবলটি পাবলিক এবং স্ট্যাটিক, যা অন্য ক্লাস থেকে এক্সেস করা যাবে।
    public static ArrayList products = new ArrayList();

    // UI ভেরিয়েবল ঘোষণা করা হয়েছে
    public RecyclerView categoryView;
    public RecyclerView productView;
    public ImageSlider sliderView;

    public AppContextHolder contextHolder;
    public RelativeLayout loadingView;

    // HomeCallbacks ঘোষণা
    public HomeCallbacks callbacks;

    /**
     * On the offline path this list is replaced by a fresh one, and on the online path it is
     * cleared. The adapter built in showCategories keeps whichever list object is current at that
     * call.
     */
    public ArrayList categories = new ArrayList();

    // কোন কোন অংশ লোড হয়েছে তার ফ্ল্যাগ
    public boolean sliderLoaded = false;
    /**
     * These flags start false for each fragment instance and are only ever set to true, and
     * checkAllLoaded needs all three.
     */
    public boolean categoriesLoaded = false;
    public boolean productsLoaded = false;


    // ক্যাটাগরি, প্রোডাক্ট, এবং স্লাইডার লোডিং চেক করার ফাংশন
    public final void checkAllLoaded() {
        // If a source never reports back, such as a slider response that arrives after the
        // fragment detaches, this stays false and the loading view stays visible.
        if (this.sliderLoaded && this.categoriesLoaded && this.productsLoaded) {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.GONE); // লোডিং ভিউ লুকিয়ে ফেলা
            }
            // The object held by contextHolder is read as SharedPreferences. first_sync_done is
            // written only while it is still false, so repeated completions do not rewrite it.
            if (!((SharedPreferences) contextHolder.activity).getBoolean("first_sync_done", false)) {
                ((SharedPreferences) contextHolder.activity).edit().putBoolean("first_sync_done", true).apply(); // প্রথম সিঙ্ক সম্পন্ন
            }
            if (callbacks != null) {
                Activity activity = callbacks.activity;
                activity.runOnUiThread(new UiThreadTask(8, activity));    // প্রধান ইউআই থ্রেডে কাজ চালানো
            }
        }
    }


    // ইন্টারনেটের সাথে সংযোগ আছে কিনা তা চেক করার ফাংশন
    public final boolean isOnline() {
        // Returns false when the fragment is detached or has no context, so each caller then takes
        // its offline database branch.
        if (isAdded() && getContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }
        return false;
    }

    public final void showCategories() {
        this.categoryView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter captures the current categories list object, so categories must be assigned
        // before this is called.
        this.categoryView.setAdapter(new CategoryProductAdapter(getContext(), this.categories, 0));

    }

    public final void showProducts() {
        this.productView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Binds the static products list, so that list must be reassigned before this call, as the
        // offline branch does.
        this.productView.setAdapter(new CategoryProductAdapter(getContext(), products, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.sliderView = view.findViewById(R.id.imageSlider);
        this.categoryView = view.findViewById(R.id.categoryView);
        this.productView = view.findViewById(R.id.productView);
        TextView morebutton = view.findViewById(R.id.more_button);
        this.loadingView = view.findViewById(R.id.loadingView);
        // checkAllLoaded reads this holder's object as SharedPreferences, so the holder must exist
        // before any call that can complete loading, including the one just below.
        this.contextHolder = new AppContextHolder(requireActivity(), 16);

        // If this fragment instance already has all three flags true from an earlier view, the
        // loading view is hidden at once; otherwise nothing happens.
        checkAllLoaded();

        // The object this holder keeps is cast to ShopDatabase both below and in
        // SlidersResponseListener.
        AppContextHolder dbHolder = new AppContextHolder(getContext(), 17);

        // স্লাইডার লোড করার জন্য যদি ইন্টারনেট না থাকে
        if (!isOnline()) {
            ArrayList sliders = new ArrayList();
            ShopDatabase db = (ShopDatabase) dbHolder.activity;
            android.database.sqlite.SQLiteDatabase sQLiteDatabase = db.getReadableDatabase();
            // The slider table has a single image_url column, so cursor index 0 below is that URL.
            Cursor cur = sQLiteDatabase.query("slider", null, null, null, null, null, null);
            //  Variable For Url
            String b_url;

            // Condition For Slider Loading From DatBase
            if (cur.moveToFirst()) {
                do {
                    // Store image_url from 0 Index
                    b_url = cur.getString(0);
                    // Adding the all b_Url in sliders ArrayList
                    sliders.add(new SliderImage(b_url, 1));
                } while (cur.moveToNext());
            }
            // An empty table still gives an empty slider list, and the slider step is still marked
            // complete.
            cur.close();

            // Setting Image as a HomeFragment Slider Image
            this.sliderView.a(sliders, 1);

            // Slider Loaded true.
            this.sliderLoaded = true;
            checkAllLoaded();

        } else {
            // সার্ভার থেকে স্লাইডার লোড করা
            ArrayList sliders = new ArrayList();
            // SlidersResponseListener fills this fresh sliders list, and LoadErrorListener kind 1
            // marks the slider step done on failure.
            AppRequestQueue.get(requireActivity())
                    .add(new JsonObjectRequest("https://api.example/sbbrand/get_sliders.php",
                            new SlidersResponseListener(this, sliders, dbHolder), new LoadErrorListener(this, 1)));
        }

        // The int argument makes no difference, because both branches of DatabaseHolder take the
        // same ShopDatabase singleton.
        DatabaseHolder dB_category = new DatabaseHolder(getContext(), 0);

        // যদি ইন্টারনেট না থাকে তাহলে ডাটাবেসে থাকা ক্যাটেগরিগুলো Categories এ অ্যাড করা
        if (!isOnline()) {
            ArrayList category = new ArrayList();

            android.database.sqlite.SQLiteDatabase sQLiteDatabase = dB_category.database.getReadableDatabase();
            // Columns are read by position, matching the table's creation order of title,
            // item_key, image_url.
            Cursor cur = sQLiteDatabase.query("category", null, null, null, null, null, null);

            if (cur.moveToFirst()) {
                do {
                    // add every item with title,key,image
                    category.add(new CategoryItem(cur.getString(0), cur.getString(1), cur.getString(2)));  // in this form title, key, image
                } while (cur.moveToNext());
            }
            cur.close();

            // The assignment must come before showCategories, because the adapter captures this
            // list object.
            this.categories = category;
            showCategories();

            this.categoriesLoaded = true;
            checkAllLoaded();
        } else {
            // সার্ভার থেকে ক্যাটেগরি লোড করা
            this.categories.clear();
            // categories is emptied first. The response handler receives this fragment,
            // dB_category and kind 1, and LoadErrorListener kind 0 covers failure.
            AppRequestQueue.get(requireActivity())
                    .add(new JsonObjectRequest("https://api.example/sbbrand/get_categories.php",
                            new ResponseHandler(this, dB_category, 1), new LoadErrorListener(this, 0)));
        }

        DatabaseHolder dB_packages = new DatabaseHolder(this.getContext(), 1);

        if (!this.isOnline()) {
            ArrayList ps = new ArrayList();
            android.database.sqlite.SQLiteDatabase db = dB_packages.database.getReadableDatabase();
            Cursor cur = db.query("product", null, null, null, null, null, null);

            if (cur.moveToFirst()) {
                do {
                    // Product columns are looked up by name, so their order in the table does not
                    // matter here.
                    String p_name = cur.getString(cur.getColumnIndex("name"));
                    String p_itemKey = cur.getString(cur.getColumnIndex("item_key"));
                    String p_price = cur.getString(cur.getColumnIndex("price"));
                    String p_dPrice = cur.getString(cur.getColumnIndex("discount_price"));
                    String p_des = cur.getString(cur.getColumnIndex("description"));
                    String p_url = cur.getString(cur.getColumnIndex("image_url"));
                    String p_urls = cur.getString(cur.getColumnIndex("image_urls"));

                    List p_urlsList = new ArrayList<String>();

                    // A null or empty image_urls leaves an empty list. For example, "a.jpg,b.jpg"
                    // becomes [a.jpg, b.jpg]. Arrays.asList returns a fixed-size list, so items
                    // cannot be added to or removed from it later.
                    if (p_urls != null && !p_urls.isEmpty()) {
                        p_urlsList = Arrays.asList(p_urls.split(","));
                    }

                    ps.add(new CatalogProduct(p_name, p_itemKey, p_price, p_dPrice, p_des, p_url, p_urlsList));

                } while (cur.moveToNext());
            }
            cur.close();

            // ডাটাবেস থেকে লোড করা প্রোডাক্টগুলো গ্লোবাল লিস্টে সেভ করা হচ্ছে
            products = ps;
            // products is static, so the assignment above replaces the list for every HomeFragment
            // before showProducts binds it.
            showProducts();
            this.productsLoaded = true;
            checkAllLoaded();
        } else {
            // Failure uses LoadErrorListener kind 2, which falls into its default branch and marks
            // products loaded.
            AppRequestQueue.get(requireActivity())
                    .add(new JsonObjectRequest("https://api.example/sbbrand/get_all_products.php",
                            new ResponseHandler(this, dB_packages, 2), new LoadErrorListener(this, 2)));
        }

        morebutton.setOnClickListener(new NavigationClickListener(7, this));
        return view;
    }

}
