// Stand-in for Glide's ByteBufferUtil under its minified name: b(stream) reads a stream into a buffer.
package g1;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class b_2 {
    public static ByteBuffer b(InputStream inputStream) throws IOException {
        return ByteBuffer.wrap(inputStream.readAllBytes());
    }
}
