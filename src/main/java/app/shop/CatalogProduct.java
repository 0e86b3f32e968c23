/*
 * Holds one catalogue product and lets it travel between screens as a Parcelable. writeToParcel
 * writes six strings and then the image list. CREATOR reads them back in exactly that order
 * through the constructor, so the two must change together. All fields are public and can be
 * changed after creation.
 */
package app.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A catalogue product as the shop lists it. category is the item_key of its category,
 * discountPrice may be empty (no discount), imageUrl is the first of imageUrls.
 */
public final class CatalogProduct implements Parcelable {
    public static final Creator<CatalogProduct> CREATOR = new Creator<CatalogProduct>() {
        @Override
        public CatalogProduct createFromParcel(Parcel parcel) {
            // The constructor arguments match the read order: name, category, price,
            // discountPrice, description, imageUrl, then the list. The list comes back as an
            // ArrayList of Strings.
            return new CatalogProduct(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public CatalogProduct[] newArray(int size) {
            return new CatalogProduct[size];
        }
    };

    public String name;
    public String category;
    public String price;
    public String discountPrice;
    public String description;
    public String imageUrl;
    /**
     * This is a raw List, but writeToParcel and CREATOR treat its entries as Strings.
     */
    public List imageUrls;

    public CatalogProduct(String name, String category, String price, String discountPrice, String description, String imageUrl, List imageUrls) {
        this.name = name;
        this.category = category;
        this.price = price;
        this.discountPrice = discountPrice;
        this.description = description;
        this.imageUrl = imageUrl;
        this.imageUrls = imageUrls;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.category);
        parcel.writeString(this.price);
        parcel.writeString(this.discountPrice);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
        // The list must stay last to match createStringArrayList at the end of CREATOR.
        parcel.writeStringList(this.imageUrls);
    }
}
