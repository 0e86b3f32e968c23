// Stand-in for Glide's ModelLoaderFactory: builds a loader from the registry.
package model;

public interface LoaderFactory {
    UriLoader createLoader(FactoryRegistry registry);
}
