// Stand-in for Glide's end-of-stream exception of the image header reader.
package header;

import java.io.IOException;

public final class StreamEndException extends IOException {
}
