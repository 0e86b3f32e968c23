// Stand-in for AndroidX's ActivityResultCallback (AAR-only library, minified name b_2).
package c;

public interface b_2 {
    void f(Object result);
}
