// Stand-in for Lottie's Logger: warnings go to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    public static void warn(String message, Throwable error) {
        Log.w("Logger", message, error);
    }
}
