// Stand-in for Lottie's network cache file type: the extension of a cached animation file.
package network;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
