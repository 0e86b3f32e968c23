// Stand-in for AndroidX core's ContentInfoCompat builder interface (AAR-only library).
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentInfoWrapper build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
