/*
 * Rebuilds CartItem objects from a Parcel for Android's Parcelable machinery. kind is stored but
 * never checked, so every kind reads a CartItem and makes CartItem arrays.
 */
package app.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator. Kind 3 rebuilds a CartItem in the order CartItem.writeToParcel writes it.
 */
public final class CartItemCreator implements Parcelable.Creator {
    public final int kind;

    public CartItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            default:
                CartItem cartItem = new CartItem();
                // price stays a String here; only quantity is read as an int. Changing one side's
                // order without the other mixes up the fields.
                cartItem.productName = parcel.readString();
                cartItem.price = parcel.readString();
                cartItem.quantity = parcel.readInt();
                cartItem.label = parcel.readString();
                cartItem.imageUrl = parcel.readString();
                return cartItem;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new CartItem[size];
        }
    }
}
