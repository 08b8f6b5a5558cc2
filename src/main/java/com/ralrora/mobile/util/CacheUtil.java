/*
 * Loads images by URL through a memory cache, a file cache in the app's cache directory and
 * network download. getBitmap returns a cached Bitmap at once, or returns null and queues a
 * Worker. The Worker sends the URL to decode if its file exists and to download otherwise. Both
 * paths put a decoded Bitmap in mBitmapCache and post the URL to the listener on the handler's
 * thread, even when the file does not decode, so the caller can ask getBitmap again. Workers and
 * decodes share one single-thread executor and downloads run on a second, while the two lists stop
 * a pending URL being queued twice.
 */
package com.ralrora.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheUtil {
    private static final int HANDLER_REFRESH_VIEW = 0;
    private Context mCtx;

    private ExecutorService mDownloadExecutorService;
    private ExecutorService mShortExecutorService;

    // The UI, decode and download threads all use the cache, and the decode and download threads
    // both use the download list, so both are thread-safe.
    private ConcurrentHashMap<String, Bitmap> mBitmapCache = new ConcurrentHashMap<String, Bitmap>();

    /**
     * addDecodeQueue adds to this list and DecodeTask removes from it in its finally block; the
     * short executor runs those tasks one at a time.
     */
    private ArrayList<String> mDecodeList = new ArrayList<String>();
    private CopyOnWriteArrayList<String> mDownloadList = new CopyOnWriteArrayList<String>();

    private ImageGetterListener mListener;

    public static File getCacheDir(Context ctx) {

        return ctx.getCacheDir();
    }

    /**
     * The same URL always maps to the same file, so a file left by an earlier download is found by
     * later Workers. For example, a URL ending in a.png gives the MD5Util.md5 result of the whole
     * URL followed by .png.
     */
    public File getImageFile(Context ctx, String url) {
        File parentDir = getCacheDir(ctx);

        String fileName = MD5Util.md5(url);

        String ext = MimeTypeMap.getFileExtensionFromUrl(url);

        if (ext == null) {
            ext = "none";
        }

        return new File(parentDir, fileName + "." + ext);
    }

    public interface ImageGetterListener {
        public void onGetImage(String url);
    }

    public CacheUtil(Context ctx, ImageGetterListener listener) {
        mCtx = ctx;
        mListener = listener;
        mShortExecutorService = Executors.newSingleThreadExecutor();
        mDownloadExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * This method never blocks. On a miss it returns null and queues a Worker, and the listener
     * later receives the url once the file is decoded or found undecodable. A null url makes
     * ConcurrentHashMap throw, and the catch turns that into a null result.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;

        try {
            if (mBitmapCache.get(url) != null) {
                bitmap = mBitmapCache.get(url);

            } else {
                mBitmapCache.remove(url);
                mShortExecutorService.execute(new Worker(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public class Worker implements Runnable {
        String url;

        public Worker(String url) {
            this.url = url;
        }

        public void run() {
            File imageFile = getImageFile(mCtx, url);

            if (imageFile.exists()) {
                addDecodeQueue(url);
            } else {
                addDownloadQueue(url);
            }
        }
    }

    public class DecodeTask implements Runnable {
        private String mUrl;

        public DecodeTask(String url) {
            mUrl = url;
        }

        public void run() {
            File imageFile = null;
            try {
                imageFile = getImageFile(mCtx, mUrl);
                Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                // A file that does not decode is deleted so the next request downloads it again.
                // The listener is still told, and getBitmap keeps returning null until then.
                if (bm == null) {
                    imageFile.delete();
                    callbackUI(mUrl);
                } else {
                    mBitmapCache.put(mUrl, bm);
                    callbackUI(mUrl);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (imageFile != null) {
                    imageFile.delete();
                }
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            } finally {
                // Removing the URL in finally lets it be queued again after any outcome, including
                // an exception.
                mDecodeList.remove(mUrl);
            }
        }
    }

    public void addDecodeQueue(String url) {
        if (!mDecodeList.contains(url)) {
            mDecodeList.add(url);
            mShortExecutorService.execute(new DecodeTask(url));
        }
    }

    public void addDownloadQueue(String url) {
        // A URL already waiting or downloading is not queued again, and DownloadTask removes it
        // when it ends.
        if (!mDownloadList.contains(url)) {
            mDownloadList.add(url);
            mDownloadExecutorService.execute(new DownloadTask(url));
        }
    }

    public class DownloadTask implements Runnable {

        private String mUrl;

        public DownloadTask(String url) {
            mUrl = url;
        }

        public void run() {
            File imageFile = null;

            try {
                imageFile = getImageFile(mCtx, mUrl);
                boolean result = NetUtil.saveUrlContent(mUrl, imageFile.getAbsolutePath());

                // When saveUrlContent returns false, nothing is cached and the listener is not
                // called.
                if (result) {
                    Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    if (bm == null) {
                        imageFile.delete();
                        callbackUI(mUrl);
                    } else {
                        mBitmapCache.put(mUrl, bm);
                        callbackUI(mUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (imageFile != null) {
                    imageFile.delete();
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                mDownloadList.remove(mUrl);
            }
        }
    }

    /**
     * A Handler made without a Looper argument binds to the looper of the thread that creates
     * CacheUtil, so onGetImage runs on that thread.
     */
    private Handler mCallbackHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_VIEW:
                    String url = (String) msg.obj;
                    mListener.onGetImage(url);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void callbackUI(String url) {
        Message msg = mCallbackHandler.obtainMessage(HANDLER_REFRESH_VIEW, url);
        mCallbackHandler.sendMessage(msg);
    }

    /**
     * This recycles every cached Bitmap, so views still drawing one must drop it first. The next
     * getBitmap for that URL then reloads it from the file.
     */
    public void onClean() {
        Collection<Bitmap> values = mBitmapCache.values();
        for (Bitmap bm : values) {
            if (bm != null) {
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
            }
        }
        mBitmapCache.clear();
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones. The executors are then null, so
     * a later getBitmap miss throws NullPointerException inside its try and returns null.
     */
    public void onDestroy() {
        onClean();
        try {
            if (mShortExecutorService != null) {
                mShortExecutorService.shutdownNow();
                mShortExecutorService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mDownloadExecutorService != null) {
                mDownloadExecutorService.shutdownNow();
                mDownloadExecutorService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (mShortExecutorService != null) {
                mShortExecutorService.shutdownNow();
                mShortExecutorService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mDownloadExecutorService != null) {
                mDownloadExecutorService.shutdownNow();
                mDownloadExecutorService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.finalize();
    }

    public void clearCache() {
        new Thread(new CleanerTask()).start();
    }

    public class CleanerTask implements Runnable {

        /**
         * Keeps the 50 most recently modified entries of the cache directory and deletes the
         * regular files after them. With 60 entries, the 10 oldest are candidates and any
         * directories among them are left. Arrays.asList wraps the array, so sorting reorders it
         * in place.
         */
        public void run() {
            int count = 0;
            final int MAX_FILE_NUM = 50;
            File cacheFile = getCacheDir(mCtx);

            File[] files = cacheFile.listFiles();
            List<File> fileList = Arrays.asList(files);
            Collections.sort(fileList, new FileComparator());
            if (fileList.size() > MAX_FILE_NUM) {
                List<File> delFile = fileList.subList(MAX_FILE_NUM, fileList.size());
                for (File file : delFile) {
                    if (file.isFile()) {
                        file.delete();
                        count++;
                    }
                }
            }
        }
    }

    public class FileComparator implements Comparator<File> {

        public int compare(File lhs, File rhs) {
            // Descending order, so the newest modification time comes first and is kept.
            return Long.compare(rhs.lastModified(), lhs.lastModified());
        }
    }

}
