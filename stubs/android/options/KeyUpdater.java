// Stand-in for Glide's option cache-key updater: adds an option's value to a digest.
package options;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
