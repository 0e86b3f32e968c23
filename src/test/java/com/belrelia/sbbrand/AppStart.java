/*
 * Boots the app for a manual look: it starts ShopServer, builds the activity named by the activity
 * system property (MainActivity by default) through create, start and resume, drains the main
 * looper for a while, then walks the window's view tree and prints each visible text, button label
 * and input hint.
 */
package com.belrelia.sbbrand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import backend.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here: the backend stand-in, then the launcher activity (or -Dactivity=Name) in
 * Robolectric, and prints what the screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShopServer.start();
        String name = System.getProperty("activity", "MainActivity");
        // Class.forName throws if the package has no such class, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName("com.belrelia.sbbrand." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Forty rounds of idling with 100 ms sleeps give about four seconds for background replies
        // to post their callbacks to the main looper and run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("== " + name + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof Button ? "[button] " : view instanceof EditText ? "[input] " : "";
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + kind + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children of a RecyclerView get an extra dash marker, so each list row prints as
                // a bullet.
                print(group.getChildAt(i), indent + (view.getClass().getName().endsWith("RecyclerView") ? "  - " : ""));
            }
        }
    }
}
