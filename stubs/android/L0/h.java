// Stand-in for Glide's Options under its minified name (no members called).
package L0;

public final class h {
}
