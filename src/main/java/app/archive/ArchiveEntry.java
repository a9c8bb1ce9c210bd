/*
 * Describes one archive item: an input stream, a name and its bundle.
 */
package app.archive;

import java.io.InputStream;
import report.model.payload.ArchiveBundle;

interface ArchiveEntry {
    InputStream openStream();
    String    getName();
    ArchiveBundle  getBundle();
}
