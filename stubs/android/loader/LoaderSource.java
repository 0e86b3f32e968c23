// Stand-in for a Glide model loader source (no members called).
package loader;

public interface LoaderSource {
}
