// Stand-in for the minified function that gives a fragment's activity-result registry
// (AAR-only AndroidX library, name c_2). Kind 23 (the only one used): the fragment's host activity
// (AppCompatActivity), which keeps the registrations.
package C0;

public final class c_2 {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object a() {
        return ((androidx.fragment.app.Fragment) this.target).requireActivity();
    }
}
