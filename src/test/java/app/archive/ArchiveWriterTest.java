/*
 * Checks ArchiveWriter.writeEntries: an entry becomes a gzip file named after it in the output
 * folder, while a name that climbs out of that folder and an entry without a stream produce
 * nothing.
 */
package app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import report.model.payload.ArchiveBundle;

public class ArchiveWriterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ArchiveEntry entry(String name, String text) {
        return new ArchiveEntry() {
            public InputStream openStream() {
                // A null text makes openStream return null, modelling an entry with no content.
                return text == null ? null : new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
            }
            public String getName() {
                return name;
            }
            public ArchiveBundle getBundle() {
                return null;
            }
        };
    }

    @Test
    public void gzipsSafeEntriesAndSkipsTheRest() throws Exception {
        File out = tmp.newFolder("out");
        // Three cases in one call: a normal entry, a name with a parent-directory step, and a null
        // stream.
        ArchiveWriter.writeEntries(out, Arrays.asList(entry("a.txt", "hello"), entry("../b.txt", "x"), entry("c.txt", null)));
        try (InputStream in = new GZIPInputStream(new FileInputStream(new File(out, "a.txt")))) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // b.txt would land in the temporary root, the parent of out, if the name were followed.
        assertFalse(new File(tmp.getRoot(), "b.txt").exists());
        assertFalse(new File(out, "c.txt").exists());
    }
}
