/*
 * Points PropUtil at a temporary property file through reflection, then checks trimmed reads,
 * in-memory overrides and one-time loading, and finally that LogUtil took its level from that same
 * file. Everything runs in one method because the order matters: the path must be set before
 * either class first reads the file, and the file is rewritten only after the first read.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Runs in its own JVM (see pom.xml), so PropUtil and LogUtil load the file written here. */
@RunWith(RobolectricTestRunner.class)
public class PropUtilLogUtilTest {

    @Test
    public void propertiesLoadOnceAndLogUtilFiltersByTheLevelThere() throws Exception {
        File file = File.createTempFile("aaa", ".prop");
        // The spaces around "example" are there to show that the value is expected back trimmed.
        Files.write(file.toPath(), "log_level=4\nserver= example \n".getBytes("UTF-8"));
        Field path = PropUtil.class.getDeclaredField("FILE_PATH");
        path.setAccessible(true);
        // The field is static, so the target object is null; this must happen before PropUtil or
        // LogUtil first reads the file.
        path.set(null, file.getPath());

        PropUtil prop = new PropUtil();
        assertSame(PropUtil.getInstance(), PropUtil.getInstance());
        assertEquals("example", prop.getValue("server"));
        assertNull(prop.getValue("absent"));
        prop.setValue("server", "other");
        // A null key is expected to be ignored rather than throw.
        prop.setValue(null, "ignored");
        assertEquals("other", prop.getValue("server"));
        // The file is read once: a later change to it is not seen.
        Files.write(file.toPath(), "log_level=1\n".getBytes("UTF-8"));
        assertEquals("other", prop.getValue("server"));

        LogUtil.d("LevelTest", "debug");
        LogUtil.i("LevelTest", "info");
        LogUtil.w("LevelTest", "warn");
        LogUtil.e("LevelTest", "error");
        // The level is still 4 from the first read, not 1 from the rewrite.
        assertEquals(4, LogUtil.mLogLevel);
        // At level 4 the debug and info lines are expected to be dropped, so only warn and error
        // reach the shadow log, in call order.
        assertEquals("[warn, error]", ShadowLog.getLogsForTag("LevelTest").stream().map(l -> l.msg).toList().toString());
    }
}
