/*
 * Exercises CacheUtil's memory-and-disk image cache against the stub server. On a miss, getBitmap
 * returns null and starts a background load. When the load lands, the listener is called with the
 * URL, and later calls return the bitmap. Files go into the cache directory, named by the MD5 hex
 * of the URL plus ".png". The file also checks that clearCache keeps the newest 50 files and that
 * MainActivity and DetailActivity show images once they arrive.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralrora.mobile.DataUtils;
import com.ralrora.mobile.DetailActivity;
import com.ralrora.mobile.MainActivity;
import com.ralrora.mobile.R;
import com.ralrora.mobile.TestSupport;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    private static final String URL = "http://www.sample-host.example/images/photo_red.png";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects URLs in the order their images arrive, as the listener reports them.
     */
    private final List<String> arrived = new ArrayList<String>();
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    @Test
    public void downloadsToAFileNamedByMd5ThenServesFromMemoryAndDisk() throws Exception {
        CacheUtil cache = new CacheUtil(context, arrived::add);
        assertNull(cache.getBitmap(URL));
        TestSupport.idleUntil(() -> arrived.contains(URL));
        Bitmap bitmap = cache.getBitmap(URL);
        assertEquals(96, bitmap.getWidth());
        // A signum of 1 makes BigInteger read the digest as unsigned, and %032x pads with zeros to
        // 32 hex digits, so leading zero bytes are kept.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(URL.getBytes("UTF-8"))));
        File file = new File(context.getCacheDir(), md5 + ".png");
        assertTrue(file.exists());

        // A new cache has an empty memory level and finds the file without the server.
        TestSupport.proxyToClosedPort();
        List<String> again = new ArrayList<String>();
        // A new instance starts with an empty memory level, so its first call returns null and the
        // image comes back through the listener.
        CacheUtil second = new CacheUtil(context, again::add);
        assertNull(second.getBitmap(URL));
        TestSupport.idleUntil(() -> again.contains(URL));
        assertNotNull(second.getBitmap(URL));
    }

    @Test
    public void failedDownloadLeavesNoFileAndNoCallback() throws Exception {
        // The stub server has no image at this address, so its download fails.
        String missing = "http://www.sample-host.example/images/none.png";
        String blue = "http://www.sample-host.example/images/photo_blue.png";
        CacheUtil cache = new CacheUtil(context, arrived::add);
        cache.getBitmap(missing);
        cache.getBitmap(blue);
        // Downloads run one at a time in order, so the failed one has ended when the next arrives.
        TestSupport.idleUntil(() -> arrived.contains(blue));
        // Only blue is reported, so the failed download never calls the listener.
        assertEquals(List.of(blue), arrived);
        // getImageFile maps a URL to its cache file, and nothing was written for the failed one.
        assertFalse(cache.getImageFile(context, missing).exists());
    }

    @Test
    public void clearCacheKeepsFiftyFiles() throws Exception {
        File dir = context.getCacheDir();
        // Sixty files get modification times of 1,000,000 ms × (i + 1), so f0 is the oldest and
        // f59 the newest.
        for (int i = 0; i < 60; i++) {
            File file = new File(dir, "f" + i + ".png");
            file.createNewFile();
            file.setLastModified(1000000L * (i + 1));
        }
        // The test polls afterwards, which allows clearCache to finish its deletion after it
        // returns.
        new CacheUtil(context, arrived::add).clearCache();
        long end = System.currentTimeMillis() + 5000;
        // Waits until at most 50 files remain, or 5 real seconds have passed.
        while (dir.listFiles().length > 50 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(50, dir.listFiles().length);
        // The newest are kept.
        assertTrue(new File(dir, "f59.png").exists());
        // The ten oldest files, f0 to f9, are deleted.
        assertFalse(new File(dir, "f9.png").exists());
    }

    private static boolean showsBitmap(android.graphics.drawable.Drawable drawable, int color) {
        // Only a BitmapDrawable counts. Any other drawable, or a different top-left pixel, returns
        // false, so the wait continues.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) == color;
    }

    @Test
    public void screensShowRowTagAndDetailImagesOnceTheyArrive() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.gridview);
        ListView tags = activity.findViewById(R.id.tag_list);
        // The wait is for more than one row, because the first message sits at index 1.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() > 1);
        // Row 1 is the first message, whose first image is photo_red; tag 1 has tag_icon_match.
        TestSupport.idleUntil(() -> showsBitmap(((ImageView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.image1)).getDrawable(), 0xFFD32F2F));
        // The tag's icon is the first compound drawable of its CheckedTextView, and the wait ends
        // once its pixel matches.
        TestSupport.idleUntil(() -> showsBitmap(((CheckedTextView) tags.getAdapter().getView(1, null, tags))
                .getCompoundDrawables()[0], 0xFF00897B));

        // DetailActivity is given its message through the static DataUtils.selectTennisMessage, so
        // the field must be set before the activity is built.
        DataUtils.selectTennisMessage = (TennisMessage) list.getAdapter().getItem(1);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // The detail screen's image views are found by a tag equal to their image URL.
        TestSupport.idleUntil(() -> showsBitmap(((ImageView) detail.findViewById(R.id.main)
                .findViewWithTag("http://www.sample-host.example/images/photo_blue.png")).getDrawable(), 0xFF1976D2));
    }
}
