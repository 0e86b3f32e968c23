// Stand-in for Glide's ResourceDecoder under its minified name: a(source, options) says whether it
// handles the source, b(...) decodes it.
package L0;

import java.io.IOException;

public interface j_2 {
    boolean a(Object source, h options) throws IOException;

    N0.C_2 b(Object source, int width, int height, h options) throws IOException;
}
