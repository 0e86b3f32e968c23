// Stand-in for AndroidX's ActivityResultContracts (AAR-only library): StartActivityForResult, whose
// input is the Intent and whose result is an ActivityResult (result code, data).
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {

    public static final class StartActivityForResult {

        public final Intent createIntent(Context context, Object input) {
            return (Intent) input;
        }

        public final Object parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
