/*
 * Holds one shop category and carries it through a Parcel. writeToParcel writes title, itemKey and
 * imageUrl, and CREATOR reads the same three strings back in that order into the constructor. Both
 * sides must change together, or values land in the wrong fields.
 */
package app.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop category (title, item_key, image_url), passed to AllCategoryActivity in "category_list".
 */
public final class CategoryItem implements Parcelable {
    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel parcel) {
            return new CategoryItem(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    public String title;
    public String itemKey;
    public String imageUrl;

    public CategoryItem(String title, String itemKey, String imageUrl) {
        this.title = title;
        this.itemKey = itemKey;
        this.imageUrl = imageUrl;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is also the read order in CREATOR. Reordering only one side silently swaps
        // values.
        parcel.writeString(this.title);
        parcel.writeString(this.itemKey);
        parcel.writeString(this.imageUrl);
    }
}
