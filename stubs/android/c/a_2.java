// Stand-in for AndroidX's ActivityResult (AAR-only library, minified name a_2): result code f, data g.
package c;

import android.content.Intent;

public final class a_2 {
    public final int f;
    public final Intent g;

    public a_2(int resultCode, Intent data) {
        this.f = resultCode;
        this.g = data;
    }
}
