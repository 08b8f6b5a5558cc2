/*
 * Boots the app with Robolectric as its host and records what the first screen shows. It starts
 * the stub TennisServer, looks up the launcher activity through the package manager's launch
 * intent, and runs the main looper until the adapter has rows. It then keeps the looper running
 * for two more seconds so row images can land, prints each row's title, tag and time, and renders
 * the window's decor view into a PNG. The server is stopped in the finally block, so a timed-out
 * wait or a failed write does not leave it running.
 */
package com.ralrora.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.TennisServer;

/**
 * The app's start with Robolectric as its host: the replacement server, then the launcher
 * activity until its first page has arrived. Prints the rows and writes target/start-app.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        TennisServer server = new TennisServer();
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launch intent's component names the class to start. asSubclass throws
            // ClassCastException if that class is not an Activity, and the cast on the next line
            // requires it to be MainActivity.
            Class<? extends android.app.Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
            MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
            // idleUntil fails with "timed out" after 15 real seconds, so a server that never
            // answers ends the run here.
            TestSupport.idleUntil(() -> activity.adapter.getCount() > 0);
            // Let the row images arrive before the picture is taken; moving the looper's clock
            // lets the list lay out again, so the rows re-bind with the images that arrived.
            long end = System.currentTimeMillis() + 2000;
            // The loop runs for about 40 rounds of 50 ms. idleFor advances the looper's simulated
            // clock, while the real sleep gives background image threads time to post their
            // results.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            ListView list = activity.findViewById(R.id.gridview);
            for (int i = 0; i < activity.adapter.getCount(); i++) {
                // A null convertView makes the adapter inflate a fresh row for each index. The
                // printout therefore does not depend on which children the ListView currently
                // holds.
                View row = activity.adapter.getView(i, null, list);
                System.out.println(i + ": " + text(row, R.id.title) + " | " + text(row, R.id.tag) + " | " + text(row, R.id.time));
            }
            View decor = activity.getWindow().getDecorView();
            // The decor's size comes from the w360dp-h640dp qualifier. createBitmap throws if
            // either size is zero, so the activity must already have been laid out.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory. FileOutputStream throws if the target
            // directory does not exist.
            try (FileOutputStream out = new FileOutputStream("target/start-app.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/start-app.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
