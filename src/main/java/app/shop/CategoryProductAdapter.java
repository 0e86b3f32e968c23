package app.shop;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.belrelia.sbbrand.R;

import java.util.List;

// এই অ্যাডাপ্টারটি RecyclerView-এর ক্যাটেগরি এবং প্রোডাক্ট লিস্ট দেখানোর জন্য ব্যবহৃত হয়

public final class CategoryProductAdapter extends RecyclerView.Adapter {
    public final Context context;  // কন্টেক্সট
    public final List items;   // ক্যাটেগরি বা প্রোডাক্টের লিস্ট
    public final int kind; // ০ = ক্যাটেগরি , ১ = প্রোডাক্ট

    public CategoryProductAdapter(Context context, List items, int kind) {
        this.kind = kind;

        this.context = context;
        this.items = items; // ডায়নামিক লিস্ট (Category বা Product)
    }


    /**
     * লিস্টে মোট কতগুলো আইটেম আছে তা রিটার্ন করে।
     * RecyclerView তখন জানে কতগুলো ViewHolder তৈরি করতে হবে।
     */

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return items.size(); // ক্যাটেগরি হলে ক্যাটেগরির আইটেম সংখ্যা
            default:
                return items.size(); // প্রোডাক্ট হলে প্রোডাক্টের আইটেম সংখ্যা
        }
    }


    /**
     * নির্দিষ্ট পজিশনে (ইন্ডেক্স) ডেটা সেট করার জন্য।
     * RecyclerView স্ক্রল করার সময় এই মেথডটি কল হয় এবং ভিউ হোল্ডারে
     * সঠিক ডেটা লোড করে।
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: // ক্যাটেগরির জন্য যদি ডেটা হয়
                CategoryViewHolder category_holder = (CategoryViewHolder) holder;
                CategoryItem item = (CategoryItem) items.get(position); // ক্যাটেগরি আইটেম নেওয়া
                category_holder.title.setText(item.title); // ক্যাটেগরির টাইটেল সেট করা
                Glide.with(this.context).load(item.imageUrl).into(category_holder.image); // ইমেজ লোড
                // ক্যাটেগরি আইটেমে ক্লিক লিসেনার সেট করা
                category_holder.itemView.setOnClickListener(new ActionClickListener(this,item,3));
                break;

            default:
                ProductCardViewHolder product_holder = (ProductCardViewHolder) holder;
                CatalogProduct pro = (CatalogProduct) items.get(position); // প্রোডাক্ট আইটেম নেওয়া

                // প্রোডাক্টের সব ভিউতে ডেটা সেট করুন
                TextView nameTextView = product_holder.nameText;


                TextView priceTextView = product_holder.priceText;
                TextView quantityTextView = product_holder.quantityText;


                String name = pro.name;
                String price = pro.price;

                nameTextView.setText(name);

                Glide.with(this.context).load(pro.imageUrl).placeholder(R.drawable.product_placeholder).into(product_holder.imageView);


                String discountPrice = pro.discountPrice;
                if (discountPrice != null && !discountPrice.isEmpty()) {
                    // <<< ছাড় আছে: দুটি দাম আলাদাভাবে দেখাবে
                    quantityTextView.setVisibility(View.VISIBLE);

                    // ১. পুরানো দাম (price) - কেটে দাগ দিয়ে দেখাবে
                    String oldPrice;
                    try {
                        oldPrice = String.valueOf((int)Double.parseDouble(price));
                    } catch (Exception e) {
                        oldPrice = price;
                    }
                    quantityTextView.setText("৳" + oldPrice);
                    quantityTextView.setPaintFlags(quantityTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // ২. নতুন দাম (discount_price)
                    String newPrice;
                    try {
                        newPrice = String.valueOf((int)Double.parseDouble(discountPrice));
                    } catch (Exception e) {
                        newPrice = discountPrice;
                    }
                    priceTextView.setText("৳" + newPrice);

                } else {
                    // <<< ছাড় নেই: শুধু মূল দাম দেখাবে
                    quantityTextView.setVisibility(View.GONE);
                    String simplePrice;
                    try {
                        simplePrice = String.valueOf((int)Double.parseDouble(price));
                    } catch (Exception e) {
                        simplePrice = price;
                    }
                    priceTextView.setText("৳" + simplePrice);
                }
                // ৩. ডিসকাউন্ট শতাংশ (status_text) গণনা এবং দেখানো
                String discountText = "";
                try {
                    double originalPrice = Double.parseDouble(price);
                    double discount = Double.parseDouble(discountPrice);
                    int percentage = (int) (((originalPrice - discount) * 100) / originalPrice);
                    discountText = String.valueOf(percentage);
                } catch (Exception e) {
                    discountText = "0"; // ভুল হলে ০% দেখাবে
                }
                product_holder.statusText.setText(discountText + "% OFF");


                // ক্লিক ইভেন্ট
                product_holder.itemView.setOnClickListener(new ActionClickListener(this,pro,5));
        }
    }

    /**
     * বর্তমান kind (ক্যাটেগরি/প্রোডাক্ট) অনুযায়ী সঠিক লেআউট ইনফ্লেট করে।
     * প্রতিটি আইটেমের জন্য একবার করে কল হয়।
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                // ক্যাটেগরি লেআউট ইনফ্লেট করা
                View view = LayoutInflater.from(this.context).inflate(R.layout.horizontalcardview_layout, parent, false);
                CategoryViewHolder holder = new CategoryViewHolder(view);
                holder.image = view.findViewById(R.id.image);
                holder.title = view.findViewById(R.id.title);
                return holder;
            }
            default: {
                // প্রোডাক্ট লেআউট ইনফ্লেট করা
                View view = LayoutInflater.from(this.context).inflate(R.layout.graphic_layout, parent, false);
                ProductCardViewHolder holder = new ProductCardViewHolder(view);   // একটি ViewHolder তৈরি করা
                holder.imageView = view.findViewById(R.id.imageView);   // ViewHolder-এ প্রোডাক্ট ইমেজ দেখানোর জন্য
                holder.nameText = view.findViewById(R.id.nameText);
                holder.priceText = view.findViewById(R.id.priceText);
                holder.quantityText = view.findViewById(R.id.quantityText);
                holder.statusText = view.findViewById(R.id.status_text);

                return holder; // ViewHolder রিটার্ন করা
            }
        }
    }
}
