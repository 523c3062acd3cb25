/*
 * Tests ZipUtils.zip and unzip on real files in a JUnit TemporaryFolder. The tests run under
 * Robolectric so unzip can take an application Context and a file Uri. The first test archives two
 * files that share the name plant.jpg, plus a path that does not exist, and expects one restored
 * file per name, the first one kept. The second test builds an archive by hand whose entry name
 * climbs out with ../. It expects unzip to throw an IOException mentioning "outside" and to write
 * nothing next to the target folder.
 */
package com.brinebex.gardroid.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The backup archive: what goes in comes back out, once per name, and nothing escapes the target folder. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    /**
     * The rule gives each test a fresh root folder and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates the folder if needed and writes the text as UTF-8; mkdirs on a folder that newFolder
     * already made has no effect.
     */
    private File write(File dir, String name, String text) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void zipThenUnzipRestoresEachNameOnce() throws IOException {
        File db = write(tmp.newFolder("db"), "gardroid.db", "tables");
        File image = write(tmp.newFolder("images"), "plant.jpg", "pixels");
        File sameName = write(tmp.newFolder("other"), "plant.jpg", "other pixels");
        File zip = new File(tmp.getRoot(), "backup.zip");

        // The nonexistent path is passed along with real files; the test goes on only if zip
        // returns without throwing.
        ZipUtils.zip(new String[]{db.getPath(), image.getPath(), sameName.getPath(), "/no/such/file"}, zip);
        File out = tmp.newFolder("restore");
        ZipUtils.unzip(Uri.fromFile(zip), out.getPath(), context);

        assertArrayEquals("tables".getBytes("UTF-8"), Files.readAllBytes(new File(out, "gardroid.db").toPath()));
        assertEquals("pixels", new String(Files.readAllBytes(new File(out, "plant.jpg").toPath()), "UTF-8"));
        // Exactly two files come out: the duplicate name yields one and the missing path none.
        assertEquals(2, out.list().length);
    }

    @Test
    public void unzipRejectsAnEntryOutsideTheTarget() throws IOException {
        File zip = new File(tmp.getRoot(), "evil.zip");
        try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry's ../ would resolve to the temporary root, the parent of the restore
            // folder.
            zout.putNextEntry(new ZipEntry("../escaped.txt"));
            zout.write(1);
        }
        File out = tmp.newFolder("restore");
        try {
            ZipUtils.unzip(Uri.fromFile(zip), out.getPath(), context);
            // Reaching this line means unzip accepted the entry, which fails the test.
            fail("an entry outside the target folder was written");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("outside"));
        }
        // The temporary root is checked as well, so no file was written where the entry pointed
        // before the exception was thrown.
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }
}
