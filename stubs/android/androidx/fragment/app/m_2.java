// Stand-in for AndroidX's ActivityResultLauncher (AAR-only library, minified name m_2): a(input)
// launches the registration held in the reference.
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public final AtomicReference reference;

    public m_2(AtomicReference reference) {
        this.reference = reference;
    }

    public final void a(Object input) {
        ((p_2) this.reference.get()).launch(input);
    }
}
