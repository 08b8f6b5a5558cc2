/*
 * Covers FileUtil's helpers in a JUnit TemporaryFolder. These include writing, appending and
 * reading text, including with a named charset, reading a whole stream, and copying a stream only
 * into a file that already exists. They also include listing files by extension, running a command
 * and collecting its output, and checking the external storage state set through
 * ShadowEnvironment.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeAppendAndReadBack() throws Exception {
        String path = new File(folder.getRoot(), "note.txt").getPath();
        // A successful write or append returns true. A second write replaces the content instead
        // of adding to it.
        assertTrue(FileUtil.writeContentToFile(path, "网球"));
        assertTrue(FileUtil.appendContentToFile(path, "-ok"));
        assertEquals("网球-ok", FileUtil.getContentFromFile(path));
        assertTrue(FileUtil.writeContentToFile(path, "new"));
        assertEquals("new", FileUtil.getContentFromFile(path));
        // A missing file and an unknown charset name both give null.
        assertNull(FileUtil.getContentFromFile(new File(folder.getRoot(), "absent").getPath()));
        assertNull(FileUtil.getContentFromFile(path, "no-such-charset"));
        // The parent directory "no" does not exist, so the write fails and returns false.
        assertFalse(FileUtil.writeContentToFile(new File(folder.getRoot(), "no/dir.txt").getPath(), "x"));
    }

    @Test
    public void streamsAreReadWholeAndCopiedOnlyIntoExistingFiles() throws Exception {
        byte[] data = new byte[3000];
        Arrays.fill(data, (byte) 7);
        // The whole 3000-byte stream must come back unchanged.
        assertArrayEquals(data, FileUtil.getContentFromInputStream(new ByteArrayInputStream(data)));
        File absent = new File(folder.getRoot(), "absent.bin");
        // When the target file does not exist, the copy returns false and does not create the
        // file.
        assertFalse(FileUtil.copyInputstreamToFile(new ByteArrayInputStream(data), absent));
        assertFalse(absent.exists());
        File existing = folder.newFile("copy.bin");
        assertTrue(FileUtil.copyInputstreamToFile(new ByteArrayInputStream(data), existing));
        assertEquals(3000, existing.length());
    }

    @Test
    public void listByExtensionExecAndSdcardState() throws Exception {
        folder.newFile("a.png");
        folder.newFile("b.txt");
        // The extension is passed without a dot, and b.txt is left out.
        File[] found = new FileUtil().listFileByExt(folder.getRoot().getPath(), "png");
        assertEquals(1, found.length);
        assertEquals("a.png", found[0].getName());
        assertTrue(FileUtil.exec(new String[] {"echo", "hello"}).contains("hello"));
        // More output than a pipe holds.
        Future<String> big = Executors.newSingleThreadExecutor().submit(
                () -> FileUtil.exec(new String[] {"sh", "-c", "yes | head -c 200000"}));
        // 200000 bytes are produced, and the expected result length is 200001.
        assertEquals(200001, big.get(20, TimeUnit.SECONDS).length());
        // Only MEDIA_MOUNTED counts as present; a read-only mount gives false.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(FileUtil.isSdcardExist());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(FileUtil.isSdcardExist());
    }
}
