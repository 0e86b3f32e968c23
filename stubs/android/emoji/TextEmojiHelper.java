// Stand-in for AndroidX emoji2's EmojiTextViewHelper (AAR-only library): the text view it serves.
package emoji;

import android.widget.TextView;

public class TextEmojiHelper {
    public final TextView textView;

    public TextEmojiHelper(TextView textView) {
        this.textView = textView;
    }
}
