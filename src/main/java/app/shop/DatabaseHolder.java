package app.shop;

import android.content.Context;

// এই ক্লাসটি ShopDatabase-এর ইন্সট্যান্স ধরে রাখার জন্য ব্যবহৃত হয়।
// এটি ViewHolder রেফারেন্স রাখার মতোই কিন্তু ডাটাবেজের জন্য।
public final class DatabaseHolder {
    // এখানে database ভ্যারিয়েবলটি ShopDatabase-এর ইন্সট্যান্স ধরে রাখবে
    // এই ইন্সট্যান্স ব্যবহার করে আমরা ডাটাবেজ থেকে ডেটা আনব/ইন্সার্ট করব
    public final ShopDatabase database;



    public DatabaseHolder( Context context, int n) {
        switch (n) {
            case 1:
                // এখানে ShopDatabase.getInstance() কল করে আমাদের কাস্টম ডাটাবেস (sbbrand.db) এর ইন্সট্যান্স পাই

                this.database = ShopDatabase.getInstance(context);
                break;
            default:
                // এখানে ShopDatabase.getInstance() কল করে আমাদের কাস্টম ডাটাবেস (sbbrand.db) এর ইন্সট্যান্স পাই
                this.database = ShopDatabase.getInstance(context);
        }
    }
}
