// Stand-in for AndroidX's ActivityResultLauncher (AAR-only library): launch(input) launches the
// registration held in the reference.
package androidx.activity.result;

import androidx.fragment.app.p_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncher {
    public final AtomicReference reference;

    public ActivityResultLauncher(AtomicReference reference) {
        this.reference = reference;
    }

    public final void launch(Object input) {
        ((p_2) this.reference.get()).launch(input);
    }
}
