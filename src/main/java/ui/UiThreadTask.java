package ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.belrelia.sbbrand.MainActivity;

/**
 * UI-thread steps: kind 7 tells the forgot-password screen its request failed, kind 8 tells
 * MainActivity the home data has loaded.
 */
public final class UiThreadTask implements Runnable {
    public final int kind;
    public final Object activity;

    public UiThreadTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                Toast.makeText((Activity) this.activity, "নেটওয়ার্ক সমস্যা, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                return;
            default:
                // MainActivity hides these while HomeFragment loads
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.bottomNavigation.setVisibility(View.VISIBLE);
                mainActivity.searchItem.setVisible(true);
                return;
        }
    }
}
