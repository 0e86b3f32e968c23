// Stand-in for Glide's ImageHeaderParser (com.bumptech.glide.load): tells an image's type from its
// first bytes.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType {
        ANIMATED_WEBP,
        ANIMATED_AVIF,
        UNKNOWN
    }

    ImageType getType(InputStream inputStream) throws IOException;

    ImageType getType(ByteBuffer buffer) throws IOException;
}
