// Stand-in for AndroidX emoji2's default emoji-font config factory (AAR-only library): holds the
// context the emoji font is requested for (read as `request` by BackgroundTask's font loading).
package font;

import android.content.Context;

public class FontRequestHolder {
    public final int kind;
    public final Context request;

    public FontRequestHolder(Context context, int kind) {
        this.kind = kind;
        this.request = context.getApplicationContext();
    }
}
