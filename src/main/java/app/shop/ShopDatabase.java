package app.shop;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// এই ক্লাসটি SQLiteOpenHelper ক্লাস থেকে ইনহেরিট করে ANDROID এর নিজস্ব SQLite ডেটাবেজ ব্যবহার করা হয়েছে।
// এটি ক্যাটেগরি, প্রোডাক্ট এবং স্লাইডার ইত্যাদি ডেটা সংরক্ষণের জন্য ব্যবহৃত হবে
public final class ShopDatabase extends SQLiteOpenHelper {

    public static ShopDatabase instance;


    // একটিমাত্র ডাটাবেস ইন্সট্যান্স তৈরি করে রিটার্ন করা
    public static synchronized ShopDatabase getInstance(Context context) {
        if( instance == null ) {
            instance = new ShopDatabase(context.getApplicationContext(),"sbbrand.db",null, 4);
        }
        return instance;
    }

    public ShopDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int i) {
        super(context, name, factory, i);

    }

    // ডাটাবেসের টেবিল এবং কলাম সংজ্ঞায়িত করা
    @Override
    public final void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE category (title TEXT, item_key TEXT, image_url TEXT)");    // বিভিন্ন ধরণের ক্যাটেগরির নামসহ কলাম তৈরি
        db.execSQL("CREATE TABLE product (name TEXT, item_key TEXT, price TEXT, discount_price TEXT, description TEXT, image_url TEXT, image_urls TEXT)");
        // হোম স্লাইডারের জন্য টেবিল
        db.execSQL("CREATE TABLE slider (image_url TEXT)");
    }

    /**
     * ডাটাবেসের ভার্সন আপডেট হলে এই মেথড কল হয়।
     * এখানে পুরোনো সব টেবিল ড্রপ করে নতুন করে onCreate কল করা হয়।
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS category");
        db.execSQL("DROP TABLE IF EXISTS product");
        db.execSQL("DROP TABLE IF EXISTS slider");

        onCreate(db);
    }
}
