/*
 * Drives six admin and shop lists from one RecyclerView adapter, choosing layout and binding by
 * kind: 0 admin categories, 1 orders, 2 products, 3 cart items, 4 slider images, and any other
 * value users. items is the shown list and must be set before the adapter is used. For kinds 0 to
 * 4, context is the owning screen, and each kind casts it to its own type. For users, context
 * holds the full user list and userContext holds the UserListActivity. Each bind attaches new
 * click listeners that carry this adapter and the row's item, and they reach the lists and the
 * screen through these fields.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelia.sbbrand.AddCategoryActivity;
import com.belrelia.sbbrand.AddProductActivity;
import com.belrelia.sbbrand.ImageSliderActivity;
import com.belrelia.sbbrand.OrderListActivity;
import com.belrelia.sbbrand.R;
import com.belrelia.sbbrand.UserListActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * kind is fixed at construction. The same value selects both onCreateViewHolder and
     * onBindViewHolder, and each method casts what the other built for that kind.
     */
    public final int kind;
    /**
     * These are the rows shown now. filter() rewrites the list in place, so any caller holding the
     * same list object sees the change.
     */
    public ArrayList items;
    /**
     * For kinds 0 to 4 this is the screen. For users it is the full list that filter() and
     * ActionCallback read.
     */
    public Object context;
    /**
     * Read only for the user list, as the UserListActivity that inflates rows and shows toasts.
     */
    public Object userContext;

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the size of items, so a null items throws here.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                AdminCategoryViewHolder categoryHolder = (AdminCategoryViewHolder) holder;
                AdminCategory category = (AdminCategory) this.items.get(position);
                ImageView imageView = categoryHolder.imageView;
                categoryHolder.nameText.setText(category.name);
                // The second line shows imageUrl and the picture comes from description. A null or
                // empty address shows user2 without calling Glide.
                categoryHolder.descriptionText.setText(category.imageUrl);
                String iconUrl = category.description;
                if (iconUrl == null || iconUrl.isEmpty()) {
                    imageView.setImageResource(R.drawable.user2);
                } else {
                    Glide.with((AddCategoryActivity) this.context)
                            .load(iconUrl)
                            .placeholder(R.drawable.user2)
                            .into(imageView);
                }
                // Edit uses CategoryActionClickListener kind 0 and delete uses kind 1. New
                // listeners are set on every bind, so a recycled row acts on its current category.
                categoryHolder.editButton.setOnClickListener(new CategoryActionClickListener(this, category, 0));
                categoryHolder.deleteButton.setOnClickListener(new CategoryActionClickListener(this, category, 1));
                return;
            case 1:
                OrderViewHolder orderHolder = (OrderViewHolder) holder;
                OrderListActivity activity = (OrderListActivity) this.context;
                OrderInfo order = (OrderInfo) this.items.get(position);
                TextView productNameView = orderHolder.nameText;
                Spinner spinner = orderHolder.statusSpinner;
                ImageView imageView2 = orderHolder.imageView;
                productNameView.setText("Order ID: " + order.orderId);
                orderHolder.priceText.setText(order.price);
                orderHolder.quantityText.setText(order.productName + " x" + order.quantity);
                orderHolder.dateText.setText("Payment: " + order.paymentMethod);
                TextView statusText = orderHolder.statusText;
                String trxId = order.trxId;
                // trxId must not be null, because both checks call methods on it. Only the exact
                // text NULL prints as "-"; any other value, including lowercase null, prints as it
                // is.
                statusText.setText("TRX ID: " + (trxId.equals("NULL") ? "-" : trxId));
                double totalPrice;
                // A total that does not parse counts as 0.
                try {
                    totalPrice = Double.parseDouble(order.total);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    totalPrice = 0.0;
                }
                // A total of 999 or less gets 100 added: "500" shows 600.0, "999" shows 1099.0,
                // "1200" stays 1200.0, and "abc" shows 100.0.
                if (totalPrice <= 999) {
                    totalPrice += 100.0;
                }
                orderHolder.totalText.setText("Price: ৳" + totalPrice);
                orderHolder.addressText.setText("Address: " + order.address);
                // Here null is matched in any case after trimming, and a blank value is also
                // matched. Either one shows the drawable nothumb instead of loading from the media
                // host.
                if (!trxId.trim().equalsIgnoreCase("null") && !trxId.trim().isEmpty()) {
                    imageView2.setVisibility(View.VISIBLE);
                    // Loads from the media host address plus imagePath, showing user5 until the
                    // image arrives.
                    Glide.with(activity)
                            .load("https://media.example/files/" + order.imagePath)
                            .placeholder(R.drawable.user5)
                            .into(imageView2);
                } else {
                    imageView2.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(R.drawable.nothumb)
                            .into(imageView2);
                }
                // Delete goes to ActionClickListener kind 0 with this order.
                orderHolder.deleteButton.setOnClickListener(new ActionClickListener(this, order, 0));

                String[] statuses = new String[]{"Processing", "Order Confirmed", "Awaiting Shipment", "Delivered", "Cancelled"};
                spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, statuses));
                // A status that is not one of the five names gives indexOf -1, so the first entry,
                // Processing, is selected. The same array is then handed to StatusSpinnerListener
                // along with the order.
                int index = Arrays.asList(statuses).indexOf(order.status);
                spinner.setSelection(index >= 0 ? index : 0);
                spinner.setOnItemSelectedListener(new StatusSpinnerListener(this, statuses, order));
                return;
            case 2:
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                Product product = (Product) this.items.get(position);
                ImageView imageView3 = productHolder.thumbView;
                productHolder.titleText.setText(product.productName);
                // The second text line shows the imageUrl field. price and salePrice are labelled
                // as price and discount.
                productHolder.priceText.setText(product.imageUrl);
                productHolder.totalText.setText("Price: ৳" + product.price);
                productHolder.qtyText.setText("Discount: ৳" + product.salePrice);
                ArrayList imageUrls = product.images;
                // Only the first address in images is loaded. A null or empty list shows user5.
                if (imageUrls == null || imageUrls.isEmpty()) {
                    imageView3.setImageResource(R.drawable.user5); // fallback image
                } else {
                    // Load only the first image
                    Glide.with((AddProductActivity) this.context)
                            .load((String) imageUrls.get(0))
                            .placeholder(R.drawable.user5)
                            .into(imageView3);
                }
                // ProductActionListener kind 0 edits this product and kind 1 deletes it.
                productHolder.editButton.setOnClickListener(new ProductActionListener(this, product, 0));

                productHolder.deleteButton.setOnClickListener(new ProductActionListener(this, product, 1));
                return;
            case 3:
                CartViewHolder cartHolder = (CartViewHolder) holder;
                CartItem cartItem = (CartItem) this.items.get(position);
                cartHolder.nameText.setText(cartItem.productName);
                TextView priceText = cartHolder.priceText;
                String price = cartItem.price;
                priceText.setText("৳" + price);
                cartHolder.totalText.setText(String.valueOf(cartItem.quantity));
                // price must parse as a number, or this line throws. For example, "250" with
                // quantity 3 gives "Subtotal: ৳750.0", while the bare quantity goes into
                // totalText.
                double subtotal = Double.parseDouble(price) * cartItem.quantity;
                cartHolder.quantityText.setText("Subtotal: ৳" + subtotal);

                // Decrease is QuantityClickListener kind 0, increase is kind 1 and the product
                // image is kind 2. Each listener also gets the position from bind time.
                cartHolder.decreaseButton.setOnClickListener(new QuantityClickListener(this, cartItem, position, 0));

                cartHolder.increaseButton.setOnClickListener(new QuantityClickListener(this, cartItem, position, 1));
                // The item picture goes into the holder's removeIcon view, which is img_bascket.
                // Only the cart casts context to a plain Context.
                Glide
                        .with((Context) this.context)
                        .load(cartItem.imageUrl)
                        .placeholder(R.drawable.user2)
                        .into(cartHolder.removeIcon);
                cartHolder.productImage.setOnClickListener(new QuantityClickListener(this, cartItem, position, 2));
                return;
            case 4:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                // Slider rows load imagePath as given, with no placeholder.
                ImageRef imageRef = (ImageRef) this.items.get(position);
                Glide
                        .with((ImageSliderActivity) this.context)
                        .load(imageRef.imagePath)
                        .into(imageHolder.imageView);
                // ImageSliderClickListener kind 0 handles edit and kind 1 handles delete.
                imageHolder.editButton.setOnClickListener(new ImageSliderClickListener(this, imageRef, 0));
                imageHolder.deleteButton.setOnClickListener(new ImageSliderClickListener(this, imageRef, 1));
                return;
            default:
                // Any kind above 4 binds a user. Id, name, email, phone and creation time fill the
                // five text views in that order.
                UserViewHolder userHolder = (UserViewHolder) holder;
                UserItem userItem = (UserItem) this.items.get(position);
                userHolder.orderIdText.setText("ID: " + userItem.userId);
                userHolder.dateText.setText(userItem.userName);
                userHolder.totalText.setText(userItem.userEmail);
                userHolder.statusText.setText(userItem.userPhone);
                userHolder.itemsText.setText(userItem.createdAt);
                // OrderActionClickListener kind 1 gets the user and its position from bind time.
                userHolder.actionButton.setOnClickListener(new OrderActionClickListener(this, userItem, position, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                // Passing parent with false sizes the row from the RecyclerView's layout params
                // without attaching it; RecyclerView attaches it later.
                View aboutView = LayoutInflater.from((AddCategoryActivity) this.context)
                        .inflate(R.layout.row_category2, parent, false);
                AdminCategoryViewHolder categoryHolder = new AdminCategoryViewHolder(aboutView);
                categoryHolder.imageView = aboutView.findViewById(R.id.im_icon);
                categoryHolder.nameText = aboutView.findViewById(R.id.im_nametext);
                categoryHolder.descriptionText = aboutView.findViewById(R.id.im_paragraphtext);
                // In this layout, edit is action_button_b and delete is action_button_a. The
                // slider layout uses the two ids the other way round.
                categoryHolder.editButton = aboutView.findViewById(R.id.action_button_b);
                categoryHolder.deleteButton = aboutView.findViewById(R.id.action_button_a);
                return categoryHolder;
            case 1:
                View orderView = LayoutInflater.from((OrderListActivity) this.context)
                        .inflate(R.layout.row_order, parent, false);
                OrderViewHolder orderHolder = new OrderViewHolder(orderView);
                orderHolder.nameText = orderView.findViewById(R.id.order_name);
                orderHolder.priceText = orderView.findViewById(R.id.order_price);
                orderHolder.quantityText = orderView.findViewById(R.id.order_quantity);
                orderHolder.totalText = orderView.findViewById(R.id.order_total);
                orderHolder.addressText = orderView.findViewById(R.id.im_address);
                orderHolder.dateText = orderView.findViewById(R.id.im_payment);
                orderHolder.statusText = orderView.findViewById(R.id.im_txt_trx);
                orderHolder.deleteButton = orderView.findViewById(R.id.btn_deleteorder);
                orderHolder.imageView = orderView.findViewById(R.id.im_img_trx);
                orderHolder.statusSpinner = orderView.findViewById(R.id.spn_status);
                return orderHolder;
            case 2:
                View productView = LayoutInflater.from((AddProductActivity) this.context)
                        .inflate(R.layout.row_product4, parent, false);
                ProductViewHolder productHolder = new ProductViewHolder(productView);
                productHolder.titleText = productView.findViewById(R.id.im_title);
                productHolder.priceText = productView.findViewById(R.id.im_price);
                productHolder.totalText = productView.findViewById(R.id.im_stock);
                productHolder.qtyText = productView.findViewById(R.id.im_sale_price);
                productHolder.thumbView = productView.findViewById(R.id.im_thumb);
                productHolder.editButton = productView.findViewById(R.id.btn_product_edit);
                productHolder.deleteButton = productView.findViewById(R.id.btn_product_delete);
                return productHolder;
            case 3:
                View cartView = LayoutInflater.from((Context) this.context)
                        .inflate(R.layout.row_cart, parent, false);
                CartViewHolder cartHolder = new CartViewHolder(cartView);
                cartHolder.nameText = cartView.findViewById(R.id.cart_name);
                cartHolder.priceText = cartView.findViewById(R.id.cart_price);
                cartHolder.quantityText = cartView.findViewById(R.id.cart_quantity);
                cartHolder.totalText = cartView.findViewById(R.id.cart_total);
                cartHolder.decreaseButton = cartView.findViewById(R.id.btn_decrease);
                cartHolder.increaseButton = cartView.findViewById(R.id.btn_increase);
                cartHolder.productImage = cartView.findViewById(R.id.prod_image);
                cartHolder.removeIcon = cartView.findViewById(R.id.img_bascket);
                return cartHolder;
            case 4:
                View imageView = LayoutInflater.from((ImageSliderActivity) this.context)
                        .inflate(R.layout.row_image, parent, false);
                ImageViewHolder imageHolder = new ImageViewHolder(imageView);
                imageHolder.imageView = imageView.findViewById(R.id.im_image);
                // Here action_button_a is edit and action_button_b is delete.
                imageHolder.editButton = imageView.findViewById(R.id.action_button_a);
                imageHolder.deleteButton = imageView.findViewById(R.id.action_button_b);
                return imageHolder;
            default:
                // The user layout is inflated from userContext, because context holds the user
                // list for this kind.
                View userView = LayoutInflater.from((UserListActivity) this.userContext)
                        .inflate(R.layout.row_order_summary, parent, false);
                UserViewHolder userHolder = new UserViewHolder(userView);
                userHolder.orderIdText = userView.findViewById(R.id.im_id);
                userHolder.dateText = userView.findViewById(R.id.im_date);
                userHolder.totalText = userView.findViewById(R.id.user_email);
                userHolder.statusText = userView.findViewById(R.id.im_status);
                userHolder.itemsText = userView.findViewById(R.id.im_itemcount);
                userHolder.actionButton = userView.findViewById(R.id.action_button_a);
                return userHolder;
        }
    }

    /**
     * Refilters the shown users against the full list in context. The query is lowercased and
     * trimmed. An empty query shows every user again; otherwise a user stays if the id, name,
     * email or phone contains the query. Example: " ALI " becomes "ali" and keeps a user named
     * Alice.
     */
    public void filter(String query) {
        ArrayList allItems = (ArrayList) this.context;
        String lowerQuery = query.toLowerCase().trim();
        // items is cleared in place before it is refilled. items and context must therefore be
        // different list objects, or this clear would also empty the source.
        this.items.clear();

        if (lowerQuery.isEmpty()) {
            this.items.addAll(allItems);
        } else {
            for (Object obj : allItems) {
                // Every entry in the full list must be a UserItem, or the cast throws. All four of
                // its fields must be non-null, because each is lowercased.
                UserItem user = (UserItem) obj;
                String userId = user.userId.toLowerCase();
                String name = user.userName.toLowerCase();
                String email = user.userEmail.toLowerCase();
                String phone = user.userPhone.toLowerCase();

                if (userId.contains(lowerQuery)
                        || name.contains(lowerQuery)
                        || email.contains(lowerQuery)
                        || phone.contains(lowerQuery)) {
                    this.items.add(user);
                }
            }
        }

        // Redraws every row, since no per-row change is tracked.
        notifyDataSetChanged();
    }
}
