// Stand-in for a minified library class under Glide's package that holds two library parts: the
// font-loaded callback (ResourcesCompat.FontCallback, AAR-only) app.chip.ChipFontCallback extends,
// and the static m() that finds the device's emoji font provider for emoji2 (AAR-only).
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.provider.FontRequest;

import androidx.emoji2.text.g_2;
import androidx.emoji2.text.q_2;

public abstract class c_2 {
    public c_2(int i) {
    }

    // The font could not be loaded; reason is the failure code.
    public abstract void T(int reason);

    // The font has loaded.
    public abstract void U(Typeface typeface, boolean z);

    // The emoji config for the system's emoji font provider, or null when the device has none.
    public static g_2 m(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = resolveInfo.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new g_2(new q_2(context, request));
            }
        }
        return null;
    }
}
