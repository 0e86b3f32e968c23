/*
 * Decides whether a ByteBuffer or an InputStream holds an animated WebP, or, on API 31 and later,
 * an animated AVIF. It then turns accepted input into a platform ImageDecoder source for D.j_2.g.
 * mode fixes the input type every call casts its source to, so a source of the other type throws
 * ClassCastException.
 */
package app.imagedecode;

import L0.h;
import L0.j_2;

import N0.C_2;

import O0.g_2;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.d;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageSourceDecoder implements j_2 {

    // 0 reads from a ByteBuffer, any other mode from an InputStream
    public final int mode;
    /**
     * Supplies g, read as an ArrayList, and h_2, read as a g_2, to the header checks in a.
     */
    public final D.j_2 decoderRegistry;

    public ImageSourceDecoder(D.j_2 decoderRegistry, int mode) {
        this.mode = mode;
        this.decoderRegistry = decoderRegistry;
    }


    @Override
    public final boolean a(Object source, h options) throws IOException {
        switch (this.mode) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) source;
                ImageHeaderParser.ImageType type = d.Q((ArrayList) this.decoderRegistry.g, buffer);
                // Static images and other formats return false. Animated AVIF counts only from API
                // 31 on, so on API 30 it also returns false.
                return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            }
            default: {
                InputStream inputStream = (InputStream) source;
                D.j_2 registry = this.decoderRegistry;
                // The stream check also passes registry.h_2 to d.P, which the buffer check does
                // not.
                ImageHeaderParser.ImageType type = d.P((ArrayList) registry.g, inputStream, (g_2) registry.h_2);
                return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            }
        }
    }

    @Override
    public final C_2 b(Object source, int width, int height, h options) throws IOException {
        switch (this.mode) {
            case 0:
                return D.j_2.g(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
            default:
                // The stream is first passed through g1.b_2.b, and that result becomes the
                // ImageDecoder source.
                return D.j_2.g(ImageDecoder.createSource(g1.b_2.b((InputStream) source)), width, height, options);
        }
    }
}
