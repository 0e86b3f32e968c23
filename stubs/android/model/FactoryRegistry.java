// Stand-in for Glide's MultiModelLoaderFactory (no members called).
package model;

public final class FactoryRegistry {
}
