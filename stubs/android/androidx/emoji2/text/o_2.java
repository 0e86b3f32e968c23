// Stand-in for AndroidX emoji2's EmojiProcessor callback (AAR-only library): shown each emoji found
// in text[start, end); returns whether to go on.
package androidx.emoji2.text;

public interface o_2 {
    boolean d(CharSequence text, int start, int end, v_2 metadata);
}
