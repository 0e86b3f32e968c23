// Stand-in for AndroidX emoji2's font-request loader (AAR-only library): fetches the emoji font
// from the font provider on the executor `k` (set under lock `i`).
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;

import java.util.concurrent.Executor;

public class q_2 implements j_2 {
    public final Object i = new Object();
    public Executor k;
    public final Context context;
    public final FontRequest request;

    public q_2(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void c(l_2 callback) {
        Executor executor;
        synchronized (this.i) {
            executor = this.k;
        }
        callback.loader = this;
        executor.execute(callback);
    }
}
