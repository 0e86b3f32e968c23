package app.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import widget.FullImageView;

// এই ক্লাসটি পূর্ণ স্ক্রিনে ছবি দেখানোর জন্য কাজ করে
// এটি RecyclerView.ViewHolder থেকে ইনহেরিট করে
public final class FullImageViewHolder extends RecyclerView.ViewHolder {
    // এই পাবলিক ভেরিয়েবলে FullImageView ক্লাসের ইন্সট্যান্স ধরে রাখা হয়
    public FullImageView photo;

    /**
     * কনস্ট্রাক্টর: View অবজেক্ট নিয়ে ViewHolder ইনিশিয়ালাইজ করে
     * @param view
     */
    public FullImageViewHolder(View view) {
        // super() কল দিয়ে RecyclerView.ViewHolder-এর ইন্সট্যান্স তৈরি করা হয়
        super(view);
    }

}
