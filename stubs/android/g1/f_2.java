// Stand-in for Glide's Preconditions under its minified name: c(message, arg) rejects null.
package g1;

public final class f_2 {
    public static void c(String message, Object arg) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
    }
}
