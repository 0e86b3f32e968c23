// Stand-in for an HTTP client (image loader's downloader): built from a ClientBuilder.
package client;

public final class HttpClient {
    public final DiskCache cache;

    public HttpClient(ClientBuilder builder) {
        this.cache = builder.cache;
    }
}
