/*
 * Exercises SystemUtil against Robolectric's shadow services. It covers the date-window check, the
 * top task's package from the ActivityManager, launching a package's launcher activity, the device
 * id, and running a command while picking out a line of its output. Each test sets up the shadow
 * state it needs on the shared application context.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void compareDateIsTrueOnlyStrictlyBetween() throws Exception {
        // The check is against the current time: a window from 2000 to 2999 holds it, while
        // windows wholly in the future or the past do not.
        assertTrue(SystemUtil.compareDate("2000-01-01 00:00:00", "2999-01-01 00:00:00"));
        assertFalse(SystemUtil.compareDate("2999-01-01 00:00:00", "3000-01-01 00:00:00"));
        assertFalse(SystemUtil.compareDate("2000-01-01 00:00:00", "2001-01-01 00:00:00"));
    }

    @Test(expected = ParseException.class)
    public void compareDateRejectsAnotherFormat() throws Exception {
        // The first argument lacks the time part of the expected "yyyy-MM-dd HH:mm:ss" shape, so
        // the parse error is expected to propagate.
        SystemUtil.compareDate("2000/01/01", "2999-01-01 00:00:00");
    }

    @Test
    public void topPackageIsThatOfTheMostRecentTask() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no tasks set on the shadow, the method is expected to give null rather than throw.
        assertNull(SystemUtil.getOnLineTopPackageName(context));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.player", "com.example.player.Main");
        // setTasks replaces the shadow's task list, so this single task is the one whose top
        // activity is read.
        shadowOf(am).setTasks(Collections.singletonList(task));
        assertEquals("com.example.player", SystemUtil.getOnLineTopPackageName(context));
    }

    @Test
    public void startActivityByPackageStartsItsLauncherActivity() {
        ComponentName main = new ComponentName("com.example.player", "com.example.player.Main");
        // The launch lookup needs both the activity and a MAIN/LAUNCHER filter for it registered
        // on the shadow package manager; without either, nothing would resolve.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        assertTrue(SystemUtil.startActivityByPackage(context, "com.example.player"));
        // getNextStartedActivity returns the intent the application recorded when it was asked to
        // start an activity.
        assertEquals(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        // An unknown package has no launch intent, so false is expected.
        assertFalse(SystemUtil.startActivityByPackage(context, "com.example.absent"));
    }

    @Test
    public void deviceIdIsEmptyAndCallCmdGivesTheFirstMatchingLine() {
        // Under Robolectric the device id is expected to come back as the empty string.
        assertEquals("", SystemUtil.getDeviceId(context));
        // The backslash-n sequences stay literal in the Java string and printf turns them into
        // line breaks, giving the lines alpha, beta and gamma; beta is the first that contains
        // "et".
        assertEquals("beta", SystemUtil.callCmd("printf alpha\\nbeta\\ngamma\\n", "et"));
        // When no output line matches, null is expected.
        assertNull(SystemUtil.callCmd("printf alpha\\n", "zzz"));
    }
}
