// Stand-in for AndroidX emoji2's EmojiCompat.Config (AAR-only library): holds the font loader.
package androidx.emoji2.text;

public class g_2 {
    public final j_2 b;

    public g_2(j_2 loader) {
        this.b = loader;
    }
}
