// Stand-in for a minified library helper class (com.bumptech.glide.d): Glide's image-type sniffing
// over a list of header parsers (P, Q), and the emoji font load callback whose f0 reports a failure.
package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class d {
    public abstract void f0(Throwable error);

    // The first parser that knows the type answers; the stream is reset after each one.
    public static ImageHeaderParser.ImageType P(List parsers, InputStream inputStream, O0.g_2 arrayPool) throws IOException {
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        inputStream.mark(5242880);
        for (Object parser : parsers) {
            ImageHeaderParser.ImageType type;
            try {
                type = ((ImageHeaderParser) parser).getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType Q(List parsers, ByteBuffer buffer) throws IOException {
        for (Object parser : parsers) {
            ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(buffer);
            buffer.rewind();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
