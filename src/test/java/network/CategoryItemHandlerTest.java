/*
 * Unit-tests CategoryItemHandler's byte reading, digest updates and cache file naming, with no
 * Android involved. Its reader helper wraps a ByteArrayInputStream that returns at most one byte
 * per read, which forces the reader to loop over short reads. The expected digests are built by
 * hand with MessageDigest, which pins the exact byte order.
 */
package network;

import static org.junit.Assert.*;

import header.StreamEndException;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;

import org.junit.Test;

/** Rules the comments of CategoryItemHandler's stream, digest and cache-name parts state. */
public class CategoryItemHandlerTest {
    // A stream that hands out at most one byte per read, like a slow network stream.
    private static CategoryItemHandler reader(int... bytes) {
        // The bytes come in as ints so that values above 127, such as 0xFF, can be written; the
        // cast keeps the low eight bits.
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new CategoryItemHandler(0, new ByteArrayInputStream(data) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Capping len at 1 makes every read short, so no single read call fills a request
                // larger than one byte.
                return super.read(b, off, Math.min(len, 1));
            }
        });
    }

    @Test
    public void readBytesLoopsShortReadsAndThrowsOnlyWhenNothingWasRead() throws Exception {
        byte[] buffer = new byte[5];
        // Asking for 3 of the 5 bytes puts exactly 3 at the start of the buffer and leaves the
        // rest at 0.
        assertEquals(3, reader(1, 2, 3, 4, 5).readBytes(buffer, 3));
        assertArrayEquals(new byte[]{1, 2, 3, 0, 0}, buffer);
        // Asking for 5 bytes from a 2-byte stream returns the 2 bytes read instead of throwing.
        assertEquals("short only at end of stream", 2, reader(7, 8).readBytes(buffer, 5));
        assertEquals(0, reader().readBytes(buffer, 0));
        // The reader throws only when the stream ends before any byte is read; a zero-length read
        // on an empty stream returns 0.
        assertThrows(StreamEndException.class, () -> reader().readBytes(buffer, 2));
        // skip stops at the end of the stream, giving 4 of the 10 asked for, and a negative count
        // skips nothing.
        assertEquals(4, reader(1, 2, 3, 4).skip(10));
        assertEquals(0, reader(1, 2).skip(-3));
    }

    @Test
    public void readUIntsAreUnsignedBigEndianAndThrowAtStreamEnd() throws Exception {
        // 0xFF reads as 255, not as the signed byte -1.
        assertEquals(255, reader(0xFF).readUInt8());
        // The high byte comes first, so 0x12 then 0x34 gives 0x1234, which is 4660.
        assertEquals(0x1234, reader(0x12, 0x34).readUInt16());
        assertThrows(StreamEndException.class, () -> reader().readUInt8());
        assertThrows(StreamEndException.class, () -> reader(0x12).readUInt16());
    }

    @Test
    public void updateHashesValueBigEndianAfterKeyAndSkipsNull() throws Exception {
        CategoryItemHandler updater = new CategoryItemHandler(15);
        byte[] key = "key".getBytes("UTF-8");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // A null value adds nothing, so the digest equals SHA-256 of no input at all.
        updater.update(key, null, digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
        updater.update(key, 1, digest);
        // The second value must overwrite all four bytes of the buffer that the first value wrote.
        updater.update(key, 0x01020304, digest); // reuses the shared 4-byte buffer
        // The expected input is the key, then 1 as four big-endian bytes, then the key again, then
        // 0x01020304 as the bytes 1, 2, 3, 4.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update(key);
        expected.update(new byte[]{0, 0, 0, 1});
        expected.update(key);
        expected.update(new byte[]{1, 2, 3, 4});
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void cacheFileNameDropsNonWordCharactersAndMarksTemp() {
        // Characters that are not letters, digits or underscore, such as ":", "/" and ".", are
        // dropped from the URL before the prefix and the type's extension are added.
        assertEquals("lottie_cache_httpsmediaexampleanim_1json.json",
                CategoryItemHandler.cacheFileName("https://media.example/anim_1.json", CacheFileType.JSON, false));
        // The temp flag inserts ".temp" before the extension, and the space in "a b.zip" is
        // dropped.
        assertEquals("lottie_cache_abzip.temp.zip", CategoryItemHandler.cacheFileName("a b.zip", CacheFileType.ZIP, true));
    }
}
