// Stand-in for AndroidX core's ContentInfoCompat (AAR-only library): wraps the built content.
package content;

import network.PlatformContent;

public class ContentInfoWrapper {
    public final PlatformContent content;

    public ContentInfoWrapper(PlatformContent content) {
        this.content = content;
    }
}
