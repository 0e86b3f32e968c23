// Stand-in for an image loader's utilities: the shared key builder.
package imaging;

public final class ImageUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();
}
