// Stand-in for AndroidX's fragment activity-result registration (AAR-only library, minified name
// p_2): a() registers with the host activity (from the registry provider) and puts itself into the
// reference the launcher (ActivityResultLauncher) reads.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final Fragment fragment;
    public final C0.c_2 registryProvider;
    public final AtomicReference reference;
    public final ActivityResultContracts.StartActivityForResult contract;
    public final ActivityResultCallback callback;
    public AppCompatActivity host;
    public int requestCode;

    public p_2(Fragment fragment, C0.c_2 registryProvider, AtomicReference reference,
            ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public final void a() {
        this.host = (AppCompatActivity) this.registryProvider.a();
        this.requestCode = this.host.register(this);
        this.reference.set(this);
    }

    public final void launch(Object input) {
        this.host.startActivityForResult(this.contract.createIntent(this.host, input), this.requestCode);
    }
}
