// Stand-in for Glide's ModelLoader for URIs (no members called).
package model;

public interface UriLoader {
}
