package app.archive;

import java.io.Closeable;
import java.io.IOException;

final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Closes c and ignores an IOException; a null c does nothing.
     */
    static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
