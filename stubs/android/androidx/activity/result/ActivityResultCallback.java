// Stand-in for AndroidX's ActivityResultCallback (AAR-only library).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
