package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.belrelia.sbbrand.FullScreenImageActivity;
import com.belrelia.sbbrand.R;

import java.util.ArrayList;

import util.ColorUtils;
import widget.FullImageView;

public final class OrderAdapter extends RecyclerView.Adapter {
    public ArrayList items; // RecyclerView এর ডাটা আইটেম ধরে রাখার জন্য ব্যবহার
    public Context context; // Context ধরে রাখার জন্য ব্যবহার
    public final int kind; // কিন্ড ঘোষণা করা হলো (Type Declaration)


    // OrderAdapter ক্লাসের জন্য constructor
    public OrderAdapter(int i) {
        super();
        this.kind = i;
    }


    /**
     * RecyclerView-এ মোট আইটেমের সংখ্যা রিটার্ন করে।
     * @return items তালিকার সাইজ
     */
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size(); // ছবি দেখানোর জন্য
            default:
                return this.items.size(); // কাস্টম লিস্ট/অর্ডার দেখানোর জন্য
        }
    }


    /**
     * ViewHolder-এ ডাটা সেট করে, যা প্রতিটি আইটেমের জন্য কল হয়।
     * @param holder ViewHolder—এটি order_row লেআউটে তৈরি ভিউ ধারন করে
     * @param pos আইটেমের পজিশন, যেখানে ডাটা সেট করতে হবে
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        //  Run This Code when kind of value is 0
        switch (kind) {
            case 0:
                //  ImageViewHolder class object created with holder parameter
                FullImageViewHolder vh = (FullImageViewHolder) holder;
                // Get the image url stored at this position
                String url = (String) items.get(pos);
                // Load the image into vh.photo with Glide
                Glide.with(this.context).load(url).into(vh.photo);
                break;
            //  Run This Code when kind of value is Any Value
            default:
                //  UserOrderViewHolder class object created with holder parameter
                UserOrderViewHolder holder2 = (UserOrderViewHolder) holder;
                //  OrderItem class object created with orderList parameter
                OrderItem order = (OrderItem) this.items.get(pos);
                TextView orderIdView = holder2.orderIdView;
                Button cancelButton = holder2.cancelButton;

                String productName = order.productName;
                String price = order.price;

                orderIdView.setText(productName);
                holder2.nameView.setText("\u09f3" + price);
                holder2.phoneView.setText("Qty: " + order.quantity);
                holder2.productView.setText(order.paymentMethod);
                holder2.statusView.setText(order.createdAt);

                String imageUrl = order.image;
                Glide.with(context).load(imageUrl).placeholder(R.drawable.closed_eye).into(holder2.screenshotView);

                holder2.quantityView.setText("Order ID: #" + order.id);
                TextView priceView = holder2.priceView;
                String deliveryStatus = order.deliveryStatus;
                priceView.setText("Delivery Status: " + deliveryStatus);

                if (deliveryStatus.equalsIgnoreCase("Delivered")) {
                    priceView.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setText("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8");
                    cancelButton.setEnabled(false);
                } else if (deliveryStatus.equalsIgnoreCase("Awaiting Shipment")) {
                    priceView.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setText("\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0997\u09cd\u09b0\u09b9\u09a3 \u09b9\u09af\u09bc\u09c7\u099b\u09c7");
                    cancelButton.setEnabled(false);
                } else if (deliveryStatus.equalsIgnoreCase("Cancelled")) {
                    priceView.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setTextColor(ColorUtils.getColor(context, android.R.color.holo_red_light));
                    cancelButton.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09b0\u09cd\u09a1\u09be\u09b0\u099f\u09bf \u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964");
                    cancelButton.setEnabled(false);
                } else if (deliveryStatus.equalsIgnoreCase("Order Confirmed")) {
                    priceView.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setTextColor(ColorUtils.getColor(context, android.R.color.holo_green_light));
                    cancelButton.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09be\u09b0\u09cd\u09b8\u09c7\u09b2\u099f\u09bf \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09aa\u09be\u09b0\u09cd\u099f\u09a8\u09be\u09b0\u09c7\u09b0 \u0995\u09be\u099b\u09c7 \u09b9\u09b8\u09cd\u09a4\u09be\u09a8\u09cd\u09a4\u09b0 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964");
                    cancelButton.setEnabled(false);
                } else {
                    priceView.setTextColor(ColorUtils.getColor(context, android.R.color.holo_orange_dark));
                    cancelButton.setTextColor(ColorUtils.getColor(context, android.R.color.holo_orange_dark));
                    cancelButton.setText("\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09c1\u09a8");
                    cancelButton.setEnabled(true);
                }

                // Set the listener
                holder2.cancelButton.setOnClickListener(new OrderActionClickListener(this, order, pos, 0));
                break;
        }
    }


    /**
     * ViewHolder ক্রিয়েট করে, যা RecyclerView-এ দেখানো ভিউ ধারন করে।
     * @param parent যে ViewGroup-এ ViewHolder মাউন্ট হবে (RecyclerView)
     * @param i ভিউ টাইপ (এখানে ব্যবহার হচ্ছে না)
     * @return RecyclerView.ViewHolder অবজেক্ট
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Run This Code when kind of value is 0
        switch (kind) {
            case 0:
                // পূর্ণ স্ক্রিন ইমেজ ভিউ তৈরি
                FullImageView img = new FullImageView((FullScreenImageActivity) context);
                img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // FullImageViewHolder class object created with img parameter and Pass It into vh.
                FullImageViewHolder vh = new FullImageViewHolder(img);
                // vh.photo get img as a Parameter
                vh.photo = img;
                return vh;
            default: {
                // order_row layout নিয়ে View তৈরি
                View v = LayoutInflater.from(context).inflate(R.layout.order_row, parent, false);
                UserOrderViewHolder ordervh = new UserOrderViewHolder(v);
                // প্রোডাক্টের নাম দেখাবে
                ordervh.orderIdView = v.findViewById(R.id.order_id);

                // দাম দেখাবে
                ordervh.nameView = v.findViewById(R.id.name);

                // Order ID দেখাবে
                ordervh.quantityView = v.findViewById(R.id.quantity);

                // Delivery Status দেখাবে
                ordervh.priceView = v.findViewById(R.id.price_view);

                // পরিমাণ (Qty) দেখাবে
                ordervh.phoneView = v.findViewById(R.id.phone);

                // Payment Type
                ordervh.productView = v.findViewById(R.id.product);

                // Order Time / Created At
                ordervh.statusView = v.findViewById(R.id.status);

                // Cancel Button
                ordervh.cancelButton = v.findViewById(R.id.confirm);

                ordervh.screenshotView = v.findViewById(R.id.image_view);

                // ViewHolder রিটার্ন করবে
                return ordervh;
            }

        }
    }
}
