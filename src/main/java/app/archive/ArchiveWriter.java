/*
 * Writes each archive entry's stream to a gzip file under an output directory, and skips any entry
 * whose name would resolve outside that directory. writeEntries drives the loop, isInside checks
 * canonical paths, and compressTo copies the bytes through a gzip stream. writeEntries closes the
 * entry stream and compressTo closes the file it writes.
 */
package app.archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

class ArchiveWriter {

    /**
     * A null stream returns before any file is created. finish() writes the gzip trailer before
     * closeQuietly closes the file stream.
     */
    private static void compressTo(final InputStream stream, final File dest) throws IOException {
        if (stream == null) return;

        byte[] buf = new byte[8192];
        GZIPOutputStream out = null;
        try {
            out = new GZIPOutputStream(new FileOutputStream(dest));

            int len;
            while ((len = stream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.finish();
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * Adding a trailing separator stops a sibling such as base-other from matching base as a plain
     * prefix. A null base stands for the current working directory.
     */
    private static boolean isInside(final File base, final File target) throws IOException {
        String basePath = (base != null ? base : new File("")).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    static void writeEntries(File outDir, List<ArchiveEntry> entries) {
        InputStream is;
        File dest;

        // Each entry gets its own try, so an IOException skips only that entry and the loop moves
        // on to the next.
        for (ArchiveEntry e : entries) {
            is = null;
            try {
                is = e.openStream();

                if (is != null) {
                    dest = new File(outDir, e.getName());
                    if (isInside(outDir, dest)) {
                        compressTo(is, dest);
                    }
                }
            }
            catch (IOException e1) {
                // an entry that fails to compress is skipped
            } finally {
                StreamUtils.closeQuietly(is);
            }
        }
    }
}
