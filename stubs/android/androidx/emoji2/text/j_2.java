// Stand-in for AndroidX emoji2's EmojiCompat.MetadataRepoLoader (AAR-only library): loads the emoji
// font and reports to the callback.
package androidx.emoji2.text;

public interface j_2 {
    void c(l_2 callback);
}
