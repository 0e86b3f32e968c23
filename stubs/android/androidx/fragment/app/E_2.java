// Stand-in for an AndroidX activity-result contract (AAR-only library, minified name E_2).
// Kind 2 (the only one used): start an activity for its result; the input is the Intent and the
// result is c.a_2 (result code, data).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

public final class E_2 {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public final Object parseResult(int resultCode, Intent data) {
        return new c.a_2(resultCode, data);
    }
}
