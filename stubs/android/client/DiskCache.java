// Stand-in for an HTTP client's disk cache: its directory and size limit.
package client;

import java.io.File;

public final class DiskCache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
