// Stand-in for AndroidX emoji2's loader callback (AAR-only library): run on the loading executor,
// it fetches the emoji typeface for its loader, reports a failure to the emoji init callback, and
// shuts the executor down when done.
package androidx.emoji2.text;

import android.graphics.Typeface;
import android.provider.FontsContract;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 implements Runnable {
    public final com.bumptech.glide.d callback;
    public final ThreadPoolExecutor executor;
    public q_2 loader;
    public Typeface typeface;

    public l_2(com.bumptech.glide.d callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(this.loader.context, null, this.loader.request);
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
                throw new RuntimeException("Emoji font fetch failed: " + result.getStatusCode());
            }
            this.typeface = FontsContract.buildTypeface(this.loader.context, null, result.getFonts());
        } catch (Throwable t) {
            this.callback.f0(t);
        } finally {
            this.executor.shutdown();
        }
    }
}
