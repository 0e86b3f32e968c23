/*
 * One cart line as built from the cart response: product name, price kept as a string for
 * updateTotals to parse, quantity, a label, and an image URL read from local preferences. It is
 * Parcelable, so CREATOR must read the fields back in the order writeToParcel writes them: name,
 * price, quantity, label, image URL.
 */
package app.shop;

import android.os.Parcel;
import android.os.Parcelable;

public final class CartItem implements Parcelable {
    public static final Creator<CartItem> CREATOR = new CartItemCreator(3);
    public String imageUrl;
    public String label;
    public String price;
    public String productName;
    public int quantity;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.productName);
        parcel.writeString(this.price);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.label);
        parcel.writeString(this.imageUrl);
    }
}
