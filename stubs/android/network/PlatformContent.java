// Stand-in for AndroidX core's platform-backed ContentInfoCompat part (AAR-only library): holds the
// platform ContentInfo.
package network;

import android.view.ContentInfo;

public class PlatformContent {
    public final ContentInfo info;

    public PlatformContent(ContentInfo info) {
        this.info = info;
    }
}
