package network;

import android.content.Context;

import app.shop.ShopDatabase;

/**
 * Holds one object chosen by kind: (context, 16) the app's "MyAppPrefs" SharedPreferences,
 * (context, 17) the ShopDatabase instance, (14, activity) the admin product screen.
 */
public final class AppContextHolder {
    public final int kind;
    public final Object activity;

    public AppContextHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public AppContextHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.activity = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
                break;
            default:
                this.activity = ShopDatabase.getInstance(context);
                break;
        }
    }
}
