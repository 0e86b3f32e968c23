package com.belrelia.sbbrand;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ShopServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** Shared by the job tests: the backend stand-in, waiting for answers, reading what a screen shows. */
public abstract class ShopTestSupport {
    @BeforeClass
    public static void startBackend() {
        ShopServer.start();
    }

    /** Idles the main looper until the condition holds (Volley answers arrive there); at most ~10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The texts of the visible TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs a customer in the way LoginResponseListener leaves the store ("MyAppPrefs"). */
    public static void loggedInAs(String name, String email) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true).putString("user_name", name).putString("user_email", email)
                .putString("user_phone", "01712345678").apply();
    }
}
