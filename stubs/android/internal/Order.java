// Stand-in for Material Components' TextDrawableHelper (AAR-only library): text drawn by a
// drawable; a dirty flag and a weakly held listener to tell when it changes.
package internal;

import java.lang.ref.WeakReference;

public class Order {
    public boolean textDirty;
    public WeakReference listenerRef;

    public Order(TextListener listener) {
        this.listenerRef = new WeakReference(listener);
    }
}
