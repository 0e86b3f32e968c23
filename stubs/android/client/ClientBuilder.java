// Stand-in for an HTTP client builder (image loader's downloader): the disk cache it sets.
package client;

public final class ClientBuilder {
    public DiskCache cache;
}
