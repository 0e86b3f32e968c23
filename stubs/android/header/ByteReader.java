// Stand-in for Glide's image header reader: reads bytes and big-endian numbers from a source.
package header;

import java.io.IOException;

public interface ByteReader {
    int readBytes(byte[] buffer, int count) throws IOException;

    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    long skip(long count) throws IOException;
}
